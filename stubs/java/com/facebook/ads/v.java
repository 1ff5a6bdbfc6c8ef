// Stand-in for the Facebook Audience Network interstitial listener (InterstitialAdListener,
// shipped under the obfuscated name com.facebook.ads.v): a(ad) loaded, a(ad, error) failed,
// b(ad) displayed, c(ad) dismissed, d(ad) clicked.
package com.facebook.ads;

public interface v {
    void a(Ad ad);

    void a(Ad ad, AdError adError);

    void b(Ad ad);

    void c(Ad ad);

    void d(Ad ad);
}
