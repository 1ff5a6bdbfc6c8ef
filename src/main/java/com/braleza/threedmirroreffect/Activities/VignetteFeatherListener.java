/*
 * Drives the image editing activity's vignette feather from a discrete seek bar: each progress
 * value is divided by 100 as a float, so 50 becomes 0.5. Touch start and stop are ignored.
 */
package com.braleza.threedmirroreffect.Activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class VignetteFeatherListener implements DiscreteSeekBar.OnProgressChangeListener {

    final ImageEditingActivity activity;

    VignetteFeatherListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        this.activity.vignetteView.setVignetteFeather(value / 100.0f);
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
    }
}
