package com.braleza.threedmirroreffect.Activities;

import android.view.View;

class ImageEditingClickListener implements View.OnClickListener {
    final ImageEditingActivity activity;

    ImageEditingClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    /**
     * Takes the stickers out of edit mode through stickerEventHandler and removes nothing.
     */
    @Override
    public void onClick(View v) {
        this.activity.stickerEventHandler.onClearEdit();
    }
}
