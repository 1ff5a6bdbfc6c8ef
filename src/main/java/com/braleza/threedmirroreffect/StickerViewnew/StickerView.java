/*
 * Binds TouchSticker's two touch callbacks to a StickerListener.
 */
package com.braleza.threedmirroreffect.StickerViewnew;

import android.content.Context;

/** A picture sticker, moved, scaled, rotated and deleted by touch like ImageSticker. */
public class StickerView extends TouchSticker {
    private StickerListener stickerListener;

    public StickerView(Context context) {
        super(context);
    }

    /**
     * Must be called before any touch reaches the sticker, since both callbacks use the listener
     * unchecked.
     */
    public void setOnStickerListener(StickerListener listener) {
        this.stickerListener = listener;
    }

    @Override
    void onDeleteTouched() {
        stickerListener.onRemoved();
    }

    @Override
    void onSelected() {
        // The edit target is reported before the bring-to-front request.
        stickerListener.onEditSelected(this);
        stickerListener.onBringToFront(this);
    }
}
