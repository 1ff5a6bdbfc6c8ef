package com.braleza.threedmirroreffect.Activities;

import com.braleza.threedmirroreffect.StickerViewnew.StickerListener;
import com.braleza.threedmirroreffect.StickerViewnew.StickerView;

class StickerListenerAdapter implements StickerListener {

    final StickerItemClickListener holder;
    final StickerView sticker;

    /**
     * The holder is reached to get its activity, which owns addedViews, mainFrame and the active
     * views.
     */
    StickerListenerAdapter(StickerItemClickListener holder, StickerView sticker) {
        this.holder = holder;
        this.sticker = sticker;
    }

    @Override
    public void onRemoved() {
        // The sticker is removed from both the list and the frame, so the two stay in step.
        this.holder.activity.addedViews.remove(this.sticker);
        this.holder.activity.mainFrame.removeView(this.sticker);
    }

    @Override
    public void onEditSelected(StickerView sticker) {
        // activeSticker must not be null here. The old sticker leaves edit mode before the new one
        // enters it.
        this.holder.activity.activeSticker.setInEdit(false);
        this.holder.activity.activeSticker = sticker;
        this.holder.activity.activeSticker.setInEdit(true);

        if (this.holder.activity.activeLabel != null) {
            this.holder.activity.activeLabel.setInEdit(false);
        }
    }

    @Override
    public void onBringToFront(StickerView sticker) {
        // The sticker must be in addedViews. If indexOf returns -1 on a non-empty list, remove
        // throws.
        int idx;
        idx = this.holder.activity.addedViews.indexOf(sticker);

        // A sticker already at the end is left in place. Otherwise it moves to the end of the
        // list.
        if (idx != this.holder.activity.addedViews.size() - 1) {
            StickerView newSticker = (StickerView) this.holder.activity.addedViews.remove(idx);
            this.holder.activity.addedViews.add(this.holder.activity.addedViews.size(), newSticker);
        }
    }
}
