/*
 * Formats the seek bar's displayed value as progress divided by ten using integer division, so 25
 * displays as 2.
 */
package com.braleza.threedmirroreffect.Activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class ScaleSeekBarFormatter extends DiscreteSeekBar.NumericTransformer {
    final ImageEditingActivity activity;

    ScaleSeekBarFormatter(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public int transform(int progress) {
        return progress / 10;
    }
}
