package com.braleza.threedmirroreffect.MirrorView;

import android.graphics.Bitmap;

/**
 * Receives what the source pane shows, rendered into a bitmap after every change.
 */
public interface MirrorBitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
