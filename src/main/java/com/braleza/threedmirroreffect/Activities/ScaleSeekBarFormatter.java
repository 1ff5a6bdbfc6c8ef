package com.braleza.threedmirroreffect.Activities;

class ScaleSeekBarFormatter extends org.adw.library.widgets.discreteseekbar.f {
    final ImageEditingActivity activity;

    ScaleSeekBarFormatter(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public int a(int progress) {
        // Integer division truncates, so 57 gives 5 and 0 to 9 give 0.
        return progress / 10;
    }
}
