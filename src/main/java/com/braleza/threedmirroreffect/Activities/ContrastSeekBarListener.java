/*
 * Relays each move of a discrete seek bar to ImageEditingActivity.applyContrast on vignetteView;
 * touch start and stop do nothing.
 */
package com.braleza.threedmirroreffect.Activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class ContrastSeekBarListener implements DiscreteSeekBar.OnProgressChangeListener {

    final ImageEditingActivity activity;

    ContrastSeekBarListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // The value is shifted up by 50 before it is passed, so a bar value of 0 arrives as 50 and
        // 25 arrives as 75.
        this.activity.applyContrast(this.activity.vignetteView, value + 50);
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
    }
}
