/*
 * Click handler that passes each click to the template bar toggle of the TemplateMirrorActivity it
 * holds.
 */
package com.braleza.threedmirroreffect.Activities;

import android.view.View;

public class TemplateBarToggleClickListener implements View.OnClickListener {
    /**
     * The activity whose template bar the clicks toggle; it is set once, in the constructor.
     */
    final TemplateMirrorActivity activity;

    protected TemplateBarToggleClickListener(TemplateMirrorActivity activity) {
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
