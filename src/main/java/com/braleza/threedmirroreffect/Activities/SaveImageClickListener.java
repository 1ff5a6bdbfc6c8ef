/*
 * Captures the image container as drawn into a new bitmap, crops it with cropToContent, stores it
 * in sourceBitmap and opens the editing screen.
 */
package com.braleza.threedmirroreffect.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

class SaveImageClickListener implements View.OnClickListener {
    final TemplateMirrorActivity activity;

    SaveImageClickListener(TemplateMirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The container must already be laid out; a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        this.activity.sourceBitmap = Bitmap.createBitmap(this.activity.imageContainer.getWidth(), this.activity.imageContainer.getHeight(), Bitmap.Config.ARGB_8888);
        this.activity.imageContainer.draw(new Canvas(this.activity.sourceBitmap));
        this.activity.sourceBitmap = TemplateMirrorActivity.cropToContent(this.activity.sourceBitmap);
        this.activity.startActivity(new Intent(this.activity, ImageEditingActivity.class));
    }
}
