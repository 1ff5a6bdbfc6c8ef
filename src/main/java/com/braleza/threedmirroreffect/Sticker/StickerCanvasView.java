package com.braleza.threedmirroreffect.Sticker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * The layer over the mirror picture where stickers go; it lets touches through to the panes below.
 */
public class StickerCanvasView extends View {
    public StickerCanvasView(Context context) {
        super(context);
    }

    public StickerCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Makes the layer see-through, both to the eye and to touches.
     */
    public void setup() {
        setBackgroundColor(Color.TRANSPARENT);
        setClickable(false);
        setFocusable(false);
    }
}
