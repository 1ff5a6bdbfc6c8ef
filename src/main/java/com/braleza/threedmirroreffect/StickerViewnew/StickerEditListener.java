package com.braleza.threedmirroreffect.StickerViewnew;

/** Takes every sticker of the screen out of edit mode (a tap on the picture, a save). */
public interface StickerEditListener {
    void onClearEdit();
}
