package com.braleza.threedmirroreffect.overlay;

import android.content.Context;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A layer over the shown picture holding text labels.
 */
public class OverlayView extends FrameLayout {
    public OverlayView(Context context) {
        super(context);
    }

    /**
     * Sizes the labels to the shown area: a tenth of its height.
     */
    public void setTextSize(RectF showRect) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, showRect.height() / 10);
            }
        }
    }

    /** Drops every label. */
    public void release() {
        removeAllViews();
    }
}
