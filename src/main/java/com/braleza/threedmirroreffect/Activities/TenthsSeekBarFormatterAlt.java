package com.braleza.threedmirroreffect.Activities;

class TenthsSeekBarFormatterAlt extends org.adw.library.widgets.discreteseekbar.f {

    final ImageEditingActivity activity;

    TenthsSeekBarFormatterAlt(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public int a(int progress) {
        return progress / 10;
    }
}
