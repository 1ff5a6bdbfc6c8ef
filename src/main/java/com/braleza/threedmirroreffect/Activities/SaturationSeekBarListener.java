/*
 * Relays each move of the saturation seek bar to ImageEditingActivity.applySaturation; touch start
 * and stop do nothing.
 */
package com.braleza.threedmirroreffect.Activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class SaturationSeekBarListener implements DiscreteSeekBar.OnProgressChangeListener {

    final ImageEditingActivity activity;

    SaturationSeekBarListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // The value is scaled by 1/256 as a float, so 256 gives 1.0 and 128 gives 0.5.
        this.activity.applySaturation(value / 256.0f);
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
    }
}
