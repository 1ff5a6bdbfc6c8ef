/*
 * On click, dismisses the activity's filterView when one is present and then clears the field, so
 * a second click finds null and does nothing more.
 */
package com.braleza.threedmirroreffect.Activities;

import android.view.View;

class ClearFilterClickListener implements View.OnClickListener {
    final TemplateMirrorActivity activity;

    ClearFilterClickListener(TemplateMirrorActivity templateMirrorActivity) {
        activity = templateMirrorActivity;
    }

    @Override
    public void onClick(View v) {
        if(activity.filterView != null){
            activity.filterView.dismiss();
        }
        activity.filterView = null;
    }
}
