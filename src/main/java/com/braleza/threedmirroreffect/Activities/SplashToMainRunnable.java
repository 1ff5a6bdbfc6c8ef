/*
 * When run, opens MainActivity from the splash screen and finishes SplashActivity, so pressing
 * Back from MainActivity does not return to the splash.
 */
package com.braleza.threedmirroreffect.Activities;

import android.content.Intent;

class SplashToMainRunnable implements Runnable {
    final SplashActivity activity;

    SplashToMainRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }
    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
