/*
 * Drives the image editing activity's vignette intensity from a discrete seek bar: each progress
 * value is doubled and then lowered by 100, so 0 gives -100, 50 gives 0 and 75 gives 50.
 */
package com.braleza.threedmirroreffect.Activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class VignetteIntensityListener implements DiscreteSeekBar.OnProgressChangeListener {

    final ImageEditingActivity activity;

    VignetteIntensityListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        this.activity.vignetteView.setVignetteIntensity((value * 2) - 100);
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
    }
}
