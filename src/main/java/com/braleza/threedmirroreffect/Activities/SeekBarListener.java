package com.braleza.threedmirroreffect.Activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class SeekBarListener implements org.adw.library.widgets.discreteseekbar.g {

    final ImageEditingActivity activity;

    SeekBarListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(DiscreteSeekBar seekBar) {
    }

    @Override
    public void a(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        this.activity.applyBrightness(this.activity.vignetteView, value);
    }

    @Override
    public void b(DiscreteSeekBar seekBar) {
    }
}
