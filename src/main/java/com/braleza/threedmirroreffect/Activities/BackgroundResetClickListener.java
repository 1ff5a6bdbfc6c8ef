package com.braleza.threedmirroreffect.Activities;

import android.view.View;

import com.braleza.threedmirroreffect.R;

/**
 * Puts the shape_oval drawable back on backgroundView, then leaves as the Back button would.
 */
class BackgroundResetClickListener implements View.OnClickListener {
    final MyCreationActivity activity;

    BackgroundResetClickListener(MyCreationActivity myCreationActivity) {
        activity = myCreationActivity;
    }

    @Override
    public void onClick(View v) {

        activity.backgroundView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shape_oval));
        activity.onBackPressed();
    }
}
