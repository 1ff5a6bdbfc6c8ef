/*
 * Receives a loaded bitmap, stores it as the activity's working image, and shows it in the mirror
 * view with a frame sized to the activity's image width and height.
 */
package com.braleza.threedmirroreffect.Activities;

import android.graphics.Bitmap;
import android.view.View;

import com.braleza.threedmirroreffect.View.BitmapCallback;

class BitmapLoadedListener implements BitmapCallback {
    final TemplateMirrorActivity activity;

    BitmapLoadedListener(TemplateMirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap loadedBitmap) {
        // This is skipped when the mirror view is gone or no bitmap arrived; the view then keeps
        // its previous picture and visibility.
        if (this.activity.mirrorView != null && loadedBitmap != null) {
            this.activity.workingBitmap = loadedBitmap;
            this.activity.mirrorView.setPictureImageBitmap(this.activity.workingBitmap);
            this.activity.mirrorView.setFrame(null, this.activity.imageWidthPx, this.activity.imageHeightPx);
            this.activity.mirrorView.setVisibility(View.VISIBLE);
        }
    }
}
