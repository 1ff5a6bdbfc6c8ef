/*
 * Copies the shown rectangle's width and height, truncated to whole pixels, into the target view's
 * layout params and asks for a new layout pass.
 */
package com.braleza.threedmirroreffect.sizing;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps a view the size of the shown picture area.
 */
public class SizeController {
    private final View target;

    public SizeController(View target) {
        this.target = target;
    }

    public void setShowSize(RectF showRect) {
        ViewGroup.LayoutParams params = target.getLayoutParams();
        // A view with no layout params yet is left unchanged.
        if (params != null) {
            params.width = (int) showRect.width();
            params.height = (int) showRect.height();
            target.requestLayout();
        }
    }
}
