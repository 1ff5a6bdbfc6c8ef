package com.braleza.threedmirroreffect.items;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of items; the last one tapped is the selected item, and stays so after release.
 */
public class ItemBar extends LinearLayout {
    private int selectItem = -1;

    public ItemBar(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                boolean hit = ev.getX() >= child.getLeft() && ev.getX() < child.getRight();
                child.setSelected(hit);
                if (hit) {
                    selectItem = i;
                }
            }
        }
        return false;
    }

    public int getSelectItem() {
        return selectItem;
    }

    /** Drops the item views; the selection is kept. */
    public void release() {
        removeAllViews();
    }
}
