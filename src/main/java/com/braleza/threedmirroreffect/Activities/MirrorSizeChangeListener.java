/*
 * Rebuilds the on-screen rectangle the mirror occupies whenever its region size changes, then
 * passes it to the activity's textView.
 */
package com.braleza.threedmirroreffect.Activities;

import android.graphics.RectF;

import com.braleza.threedmirroreffect.BitmapUtils;
import com.braleza.threedmirroreffect.MirrorView.OnRegionChangeListener;

class MirrorSizeChangeListener implements OnRegionChangeListener {
    final TemplateMirrorActivity activity;

    MirrorSizeChangeListener(TemplateMirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setRegion(int width, int height, int oldWidth, int oldHeight) {
        float offsetX = this.activity.mirrorView.getLeft();
        // The top offset adds 50 dp in pixels. For example, left 0, top 100 and a 400 by 300
        // region at 2 px per dp give showRect (0, 200, 400, 500).
        float offsetY = (float) this.activity.mirrorView.getTop() + BitmapUtils.dpToPx(this.activity, 50.0f);
        // The right and bottom edges are width and height shifted by the same offsets.
        this.activity.showRect = new RectF(offsetX, offsetY, width + offsetX, height + offsetY);
        // Without a textView, only showRect is updated and updateShowSize is skipped.
        if (this.activity.textView != null) {
            this.activity.textView.setTextSize(this.activity.showRect);
            this.activity.updateShowSize();
        }
    }
}
