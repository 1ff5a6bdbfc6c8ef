// Stand-in for the Google Mobile Ads listener (AdListener, seen here under the obfuscated name
// com.google.android.gms.ads.a_2): subclasses override a(), called when an ad is closed.
package com.google.android.gms.ads;

public abstract class a_2 {
    /** The ad was closed. */
    public void a() {
    }
}
