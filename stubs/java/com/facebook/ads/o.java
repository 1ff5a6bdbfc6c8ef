// Stand-in for the Facebook Audience Network interstitial ad (InterstitialAd, shipped under the
// obfuscated name com.facebook.ads.o). Offline: a() loads at once and tells the listener; c() shows
// it, which reports it displayed and then closed at once. b() tells whether one is loaded.
package com.facebook.ads;

import android.content.Context;

public class o implements Ad {
    private v listener;
    private boolean loaded;

    public o(Context context, String placementId) {
    }

    /** Sets the listener. */
    public void a(v listener) {
        this.listener = listener;
    }

    /** Loads the ad. */
    public void a() {
        loaded = true;
        if (listener != null) {
            listener.a(this);
        }
    }

    /** Whether an ad is loaded and not shown yet. */
    public boolean b() {
        return loaded;
    }

    /** Shows the loaded ad; false when none is loaded. */
    public boolean c() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        if (listener != null) {
            listener.b(this);
            listener.c(this);
        }
        return true;
    }
}
