package com.braleza.threedmirroreffect.Activities;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {

    final ImageEditingActivity activity;

    DialogClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
