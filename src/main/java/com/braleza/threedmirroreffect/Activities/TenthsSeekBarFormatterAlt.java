package com.braleza.threedmirroreffect.Activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class TenthsSeekBarFormatterAlt extends DiscreteSeekBar.NumericTransformer {

    final ImageEditingActivity activity;

    TenthsSeekBarFormatterAlt(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public int transform(int progress) {
        return progress / 10;
    }
}
