package com.braleza.threedmirroreffect.Activities;

class AdClosedListener extends com.google.android.gms.ads.a_2 {

    final MainActivity activity;

    AdClosedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        this.activity.openNextScreen();
    }
}
