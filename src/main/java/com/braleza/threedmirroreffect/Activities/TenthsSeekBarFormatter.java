package com.braleza.threedmirroreffect.Activities;

class TenthsSeekBarFormatter extends org.adw.library.widgets.discreteseekbar.f {

    final ImageEditingActivity activity;

    TenthsSeekBarFormatter(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public int a(int progress) {
        return progress / 10;
    }
}
