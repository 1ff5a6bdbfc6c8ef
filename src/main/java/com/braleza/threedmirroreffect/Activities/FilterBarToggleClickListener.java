/*
 * Forwards a tap on its view to the activity's filter bar toggle; it holds no state besides the
 * activity.
 */
package com.braleza.threedmirroreffect.Activities;

import android.view.View;

public class FilterBarToggleClickListener implements View.OnClickListener {
    final TemplateMirrorActivity activity;

    protected FilterBarToggleClickListener(TemplateMirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.toggleFilterBar();
    }
}
