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
        parent.activity.activeLabel.setInEdit(false);
        parent.activity.activeLabel = selectedSticker;
        parent.activity.activeLabel.setInEdit(true);
        // activeSticker also leaves edit mode, so a label and a sticker are never both being edited.
        if (parent.activity.activeSticker != null) {
            parent.activity.activeSticker.setInEdit(false);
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
