// Stand-in for com.facebook.ads.InterstitialAdListener of the Facebook Audience Network SDK: an
// AdListener also told when the interstitial is displayed and when it is dismissed.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
