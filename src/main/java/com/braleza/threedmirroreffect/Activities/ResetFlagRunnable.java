/*
 * When run, sets MainActivity's isLoading flag back to false and does nothing else.
 */
package com.braleza.threedmirroreffect.Activities;

class ResetFlagRunnable implements Runnable {
    final MainActivity activity;

    ResetFlagRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }
    @Override
    public void run() {
        activity.isLoading = false;
    }
}
