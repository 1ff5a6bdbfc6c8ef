/*
 * When an ad is closed, tells the main activity to open its next screen, so navigation waits for
 * dismissal.
 */
package com.braleza.threedmirroreffect.Activities;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {

    final MainActivity activity;

    AdClosedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.openNextScreen();
    }
}
