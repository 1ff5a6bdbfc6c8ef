/*
 * Adapts MirrorBitmapCallback to one MirrorView that is fixed at construction. Each bitmap
 * reported as ready is handed straight to that view through setMirrorImageBitmap, without copying
 * or checking it.
 */
package com.braleza.threedmirroreffect.MirrorView;

import android.graphics.Bitmap;

class MirrorBitmapListener
        implements MirrorBitmapCallback {

    // ========================================
    // field list

    final MirrorView mirrorView;

    // ========================================
    // constructor

    MirrorBitmapListener(MirrorView mirrorView)
    {
        super();
        this.mirrorView = mirrorView;
    }

    // ========================================
    // methods

    @Override
    public void onBitmapReady(Bitmap mirrorImageBitmap)
    {
        mirrorView.setMirrorImageBitmap(mirrorImageBitmap);
        return;
    }
}
