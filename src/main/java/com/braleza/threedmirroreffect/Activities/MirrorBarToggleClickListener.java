/*
 * Click handler that passes each click to the mirror bar toggle of the TemplateMirrorActivity it
 * holds.
 */
package com.braleza.threedmirroreffect.Activities;

import android.view.View;

public class MirrorBarToggleClickListener implements View.OnClickListener {
    /**
     * The activity whose mirror bar the clicks toggle; it is set once, in the constructor.
     */
    final TemplateMirrorActivity activity;

    protected MirrorBarToggleClickListener(TemplateMirrorActivity activity) {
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
