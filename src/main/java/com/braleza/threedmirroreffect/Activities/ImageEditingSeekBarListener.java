/*
 * Feeds seek bar changes into the contrast applied to the vignette view; the start and end of a
 * drag do nothing.
 */
package com.braleza.threedmirroreffect.Activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class ImageEditingSeekBarListener implements DiscreteSeekBar.OnProgressChangeListener {
    final ImageEditingActivity activity;

    ImageEditingSeekBarListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // The bar value is shifted by 50, so 0 gives 50 and 50 gives 100. fromUser is not checked,
        // so changes made in code apply too.
        this.activity.applyContrast(this.activity.vignetteView, value + 50);
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
    }
}
