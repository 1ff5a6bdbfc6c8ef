// Stand-in for com.google.android.gms.ads.AdListener of Google Mobile Ads: subclasses override
// onAdClosed(), called when an ad is closed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
