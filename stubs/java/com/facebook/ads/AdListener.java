// Stand-in for com.facebook.ads.AdListener of the Facebook Audience Network SDK: told when an ad
// has loaded, failed to load or was clicked.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
