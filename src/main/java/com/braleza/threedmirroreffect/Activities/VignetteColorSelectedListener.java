package com.braleza.threedmirroreffect.Activities;

/** Puts the colour picked in the vignette colour picker on the vignette. */
class VignetteColorSelectedListener implements com.b.a.g {

    final ImageEditingActivity activity;

    VignetteColorSelectedListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int color) {
        this.activity.vignetteView.setVignetteColor(color);
    }
}
