package com.braleza.threedmirroreffect.Activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class VignetteIntensityListener implements org.adw.library.widgets.discreteseekbar.g {

    final ImageEditingActivity activity;

    VignetteIntensityListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(DiscreteSeekBar seekBar) {
    }

    @Override
    public void a(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        this.activity.vignetteView.setVignetteIntensity((value * 2) - 100);
    }

    @Override
    public void b(DiscreteSeekBar seekBar) {
    }
}
