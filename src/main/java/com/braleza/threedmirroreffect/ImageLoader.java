package com.braleza.threedmirroreffect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.braleza.threedmirroreffect.View.BitmapCallback;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a picked picture, sampled down by powers of two to about the width asked for, and hands
 * it to the callback (null when it can't be read).
 */
public class ImageLoader {
    public static void load(Context context, Uri uri, int width, BitmapCallback callback) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (width > 0 && bounds.outWidth / (options.inSampleSize * 2) >= width) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | RuntimeException e) {
            Log.e("ImageLoader", "cannot read " + uri, e);
        }
        callback.onBitmapLoaded(bitmap);
    }
}
