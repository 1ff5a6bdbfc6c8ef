/*
 * Relays each move of a discrete seek bar to ImageEditingActivity.applyBrightness on vignetteView;
 * touch start and stop do nothing.
 */
package com.braleza.threedmirroreffect.Activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class BrightnessSeekBarListener implements DiscreteSeekBar.OnProgressChangeListener {

    final ImageEditingActivity activity;

    BrightnessSeekBarListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // This runs on every change, whether fromUser or not, and passes the bar's value through
        // as is.
        this.activity.applyBrightness(this.activity.vignetteView, value);
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
    }
}
