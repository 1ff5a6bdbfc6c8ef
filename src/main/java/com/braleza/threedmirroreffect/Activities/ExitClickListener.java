/*
 * Finishes the held exit activity whenever the view this listener is attached to is clicked,
 * closing that screen.
 */
package com.braleza.threedmirroreffect.Activities;

import android.view.View;

class ExitClickListener implements View.OnClickListener {

    final ExitActivity activity;

    ExitClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
