package com.braleza.threedmirroreffect.Activities;

import android.view.View;

class ImageEditingClickListener implements View.OnClickListener {
    final ImageEditingActivity activity;

    ImageEditingClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    /**
     * Delegates to stickerEventHandler.onRemoved and removes nothing directly.
     */
    @Override
    public void onClick(View v) {
        this.activity.stickerEventHandler.onRemoved();
    }
}
