/*
 * Closes the dialog it was built with when the attached view is tapped; no other editor state
 * changes.
 */
package com.braleza.threedmirroreffect.Activities;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final ImageEditingActivity activity;
    final Dialog dialog;

    DialogDismissClickListener(ImageEditingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
