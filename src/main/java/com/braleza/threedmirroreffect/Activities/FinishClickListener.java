/*
 * Closes the owning TemplateMirrorActivity when the view it is attached to is clicked, by calling
 * finish() on it.
 */
package com.braleza.threedmirroreffect.Activities;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final TemplateMirrorActivity activity;

    FinishClickListener(TemplateMirrorActivity templateMirrorActivity) {
        activity = templateMirrorActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
