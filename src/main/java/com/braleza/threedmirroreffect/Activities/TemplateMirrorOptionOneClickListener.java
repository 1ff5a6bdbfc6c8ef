package com.braleza.threedmirroreffect.Activities;

import android.view.View;

public class TemplateMirrorOptionOneClickListener implements View.OnClickListener {
    final TemplateMirrorActivity activity;

    protected TemplateMirrorOptionOneClickListener(TemplateMirrorActivity activity) {
        this.activity = activity;
    }

    /**
     * Each click only calls toggleMirrorBar.
     */
    @Override
    public void onClick(View v) {
        this.activity.toggleMirrorBar();
    }
}
