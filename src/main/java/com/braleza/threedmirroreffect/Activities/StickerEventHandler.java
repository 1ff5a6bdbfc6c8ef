package com.braleza.threedmirroreffect.Activities;

import com.braleza.threedmirroreffect.StickerViewnew.ImageSticker;
import com.braleza.threedmirroreffect.StickerViewnew.StickerOperationListener;

class StickerEventHandler implements StickerOperationListener {
    final StickerAddClickListener parent;
    final ImageSticker sticker;

    StickerEventHandler(StickerAddClickListener parent, final ImageSticker imageSticker) {
        this.parent = parent;
        this.sticker = imageSticker;
    }

    @Override
    public void onRemoved() {
        parent.activity.addedViews.remove(sticker);
        parent.activity.mainFrame.removeView(sticker);
    }

    @Override
    public void onEditSelected(ImageSticker selectedSticker) {
        parent.activity.activeSticker.setInEdit(false);
        parent.activity.activeSticker = selectedSticker;
        parent.activity.activeSticker.setInEdit(true);
        // activeLabel also leaves edit mode, so a label and a sticker are never both being edited.
        if (parent.activity.activeLabel != null) {
            parent.activity.activeLabel.setInEdit(false);
        }
    }

    @Override
    public void onBringToFront(ImageSticker selectedSticker) {
        if (parent.activity.addedViews.indexOf(selectedSticker) != parent.activity.addedViews.size() - 1) {
            ImageSticker newOne = (ImageSticker) parent.activity.addedViews.remove(parent.activity.addedViews.indexOf(selectedSticker));
            // Adding at size() appends to the end. Only addedViews order changes; mainFrame's
            // child order is left as is.
            parent.activity.addedViews.add(parent.activity.addedViews.size(), newOne);
        }
    }
}
