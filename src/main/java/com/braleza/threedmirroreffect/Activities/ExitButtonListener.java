/*
 * On click, brings up MainActivity with a custom enter and exit animation and then finishes the
 * ExitActivity that owns this listener.
 */
package com.braleza.threedmirroreffect.Activities;

import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.braleza.threedmirroreffect.R;

class ExitButtonListener implements View.OnClickListener {
    final ExitActivity activity;

    ExitButtonListener(ExitActivity exitActivity) {
        activity = exitActivity;
    }

    @Override
    @TargetApi(16)
    public void onClick(View v) {
        Intent i = new Intent(activity.getApplicationContext(), MainActivity.class);
        // CLEAR_TOP closes any activities above an existing MainActivity in the task rather than
        // stacking a new copy on top.
        i.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );

        Bundle bndlAnima =
                ActivityOptions.makeCustomAnimation(activity.getApplicationContext(), R.anim.animation1, R.anim.animation2).toBundle();
        activity.startActivity(i,bndlAnima);

        activity.finish();
    }
}
