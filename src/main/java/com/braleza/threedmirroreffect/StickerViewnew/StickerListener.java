package com.braleza.threedmirroreffect.StickerViewnew;

/** What a StickerView (picture sticker) reports when the user touches it. */
public interface StickerListener {
    void onRemoved();

    void onEditSelected(StickerView sticker);

    void onBringToFront(StickerView sticker);
}
