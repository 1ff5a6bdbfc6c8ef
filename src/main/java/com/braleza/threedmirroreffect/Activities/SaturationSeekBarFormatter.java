/*
 * Number formatter for a seek bar's bubble that shows the progress divided by ten.
 */
package com.braleza.threedmirroreffect.Activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class SaturationSeekBarFormatter extends DiscreteSeekBar.NumericTransformer {

    final ImageEditingActivity activity;

    SaturationSeekBarFormatter(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public int transform(int progress) {
        // Integer division drops the remainder: 256 shows as 25 and 9 shows as 0.
        return progress / 10;
    }
}
