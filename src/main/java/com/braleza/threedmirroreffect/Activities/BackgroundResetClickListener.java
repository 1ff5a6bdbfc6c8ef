package com.braleza.threedmirroreffect.Activities;

import android.view.View;

import com.braleza.threedmirroreffect.R;

/**
 * Puts the shape_oval drawable back on the back button, then leaves as the Back key would.
 */
class BackgroundResetClickListener implements View.OnClickListener {
    final MyCreationActivity activity;

    BackgroundResetClickListener(MyCreationActivity myCreationActivity) {
        activity = myCreationActivity;
    }

    @Override
    public void onClick(View v) {

        activity.backButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shape_oval));
        activity.onBackPressed();
    }
}
