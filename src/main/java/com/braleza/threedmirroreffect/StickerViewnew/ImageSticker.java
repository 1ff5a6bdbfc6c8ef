package com.braleza.threedmirroreffect.StickerViewnew;

import android.content.Context;

/** A text sticker: the bitmap of the styled text, moved, scaled, rotated and deleted by touch. */
public class ImageSticker extends TouchSticker {
    private StickerOperationListener operationListener;

    public ImageSticker(Context context) {
        super(context);
    }

    public void setOperationListener(StickerOperationListener listener) {
        this.operationListener = listener;
    }

    @Override
    void onDeleteTouched() {
        operationListener.onRemoved();
    }

    @Override
    void onSelected() {
        operationListener.onEditSelected(this);
        operationListener.onBringToFront(this);
    }
}
