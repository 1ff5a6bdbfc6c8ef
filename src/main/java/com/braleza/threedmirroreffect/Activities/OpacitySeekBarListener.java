package com.braleza.threedmirroreffect.Activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class OpacitySeekBarListener implements org.adw.library.widgets.discreteseekbar.g {

    final ImageEditingActivity activity;

    OpacitySeekBarListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(DiscreteSeekBar seekBar) {
    }

    @Override
    public void a(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        this.activity.applySaturation(((float) value) / 256.0f);
    }

    @Override
    public void b(DiscreteSeekBar seekBar) {
    }
}
