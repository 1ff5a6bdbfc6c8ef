/*
 * Cancel handler for the vignette colour dialog; its onClick is empty and never uses the activity
 * it holds.
 */
package com.braleza.threedmirroreffect.Activities;

import android.content.DialogInterface;

class VignetteColorCancelListener implements DialogInterface.OnClickListener {

    final ImageEditingActivity activity;

    VignetteColorCancelListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
