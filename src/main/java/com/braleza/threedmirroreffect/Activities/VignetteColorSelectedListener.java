package com.braleza.threedmirroreffect.Activities;

import com.flask.colorpicker.OnColorSelectedListener;

/** Puts the colour picked in the vignette colour picker on the vignette. */
class VignetteColorSelectedListener implements OnColorSelectedListener {

    final ImageEditingActivity activity;

    VignetteColorSelectedListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int color) {
        this.activity.vignetteView.setVignetteColor(color);
    }
}
