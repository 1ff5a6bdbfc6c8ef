package com.braleza.threedmirroreffect.StickerViewnew;

/** What an ImageSticker (text sticker) reports when the user touches it. */
public interface StickerOperationListener {
    void onRemoved();

    void onEditSelected(ImageSticker sticker);

    void onBringToFront(ImageSticker sticker);
}
