package com.braleza.threedmirroreffect.Activities;

import android.view.View;

class ClearStickerEditClickListener implements View.OnClickListener {
    final ImageEditingActivity activity;

    ClearStickerEditClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    /**
     * Takes the stickers out of edit mode through stickerEditListener and removes nothing.
     */
    @Override
    public void onClick(View v) {
        this.activity.stickerEditListener.onClearEdit();
    }
}
