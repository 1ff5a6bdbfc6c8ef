package com.braleza.threedmirroreffect.Activities;

class ValueChangeListener implements com.b.a.g {

    final ImageEditingActivity activity;

    ValueChangeListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int value) {
    }
}
