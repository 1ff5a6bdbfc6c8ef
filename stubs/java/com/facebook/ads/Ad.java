// Stand-in for com.facebook.ads.Ad of the Facebook Audience Network SDK: the common type of its
// ads (NativeAd and InterstitialAd), handed back to the ad listeners. No members are called.
package com.facebook.ads;

public interface Ad {
}
