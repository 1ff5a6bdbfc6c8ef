package com.braleza.threedmirroreffect.Activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class VignetteFeatherListener implements org.adw.library.widgets.discreteseekbar.g {

    final ImageEditingActivity activity;

    VignetteFeatherListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(DiscreteSeekBar seekBar) {
    }

    @Override
    public void a(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        this.activity.vignetteView.setVignetteFeather(((float) value) / 100.0f);
    }

    @Override
    public void b(DiscreteSeekBar seekBar) {
    }
}
