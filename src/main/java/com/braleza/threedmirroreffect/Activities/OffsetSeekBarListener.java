package com.braleza.threedmirroreffect.Activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class OffsetSeekBarListener implements org.adw.library.widgets.discreteseekbar.g {

    final ImageEditingActivity activity;

    OffsetSeekBarListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(DiscreteSeekBar seekBar) {
    }

    @Override
    public void a(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        this.activity.applyContrast(this.activity.vignetteView, value + 50);
    }

    @Override
    public void b(DiscreteSeekBar seekBar) {
    }
}
