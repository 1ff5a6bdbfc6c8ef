/*
 * Ends editing for the image editing activity: when edits are cleared, its active sticker and its
 * active label each leave edit mode, and either one is skipped while it is null.
 */
package com.braleza.threedmirroreffect.Activities;

import com.braleza.threedmirroreffect.StickerViewnew.StickerEditListener;

class ImageEditingStickerListener implements StickerEditListener {

    final ImageEditingActivity activity;

    ImageEditingStickerListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClearEdit() {
        if (this.activity.activeSticker != null) {
            this.activity.activeSticker.setInEdit(false);
        }
        if (this.activity.activeLabel != null) {
            this.activity.activeLabel.setInEdit(false);
        }
    }
}
