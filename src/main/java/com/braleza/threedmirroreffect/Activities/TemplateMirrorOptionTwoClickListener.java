package com.braleza.threedmirroreffect.Activities;

import android.view.View;

public class TemplateMirrorOptionTwoClickListener implements View.OnClickListener {
    final TemplateMirrorActivity activity;

    protected TemplateMirrorOptionTwoClickListener(TemplateMirrorActivity activity) {
        this.activity = activity;
    }

    /**
     * Each click only calls toggleTemplateBar.
     */
    @Override
    public void onClick(View v) {
        this.activity.toggleTemplateBar();
    }
}
