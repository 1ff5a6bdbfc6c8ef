package com.braleza.threedmirroreffect.MirrorView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.braleza.threedmirroreffect.View.LayeredMaterial;

/**
 * Draws a layered material into a new width x height bitmap, every layer stretched to the whole
 * area: background, fill and bottom layers, then the content cut by the mask layer, then the top,
 * border and shadow layers. A missing layer is skipped.
 */
public class ResourceRenderer {
    public static Bitmap render(Context context, int width, int height, LayeredMaterial res, Bitmap content) {
        if (res == null || width <= 0 || height <= 0) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Rect area = new Rect(0, 0, width, height);
        drawLayer(canvas, res.loadBackgroundImage(), area, null);
        drawLayer(canvas, res.loadFillImage(), area, null);
        drawLayer(canvas, res.loadBottomImage(), area, null);
        if (content != null && !content.isRecycled()) {
            Bitmap layer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas layerCanvas = new Canvas(layer);
            layerCanvas.drawBitmap(content, null, area, null);
            Paint maskPaint = new Paint();
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            drawLayer(layerCanvas, res.loadMaskImage(), area, maskPaint);
            canvas.drawBitmap(layer, 0, 0, null);
            layer.recycle();
        }
        drawLayer(canvas, res.loadTopImage(), area, null);
        drawLayer(canvas, res.loadBorderImage(), area, null);
        drawLayer(canvas, res.loadShadowImage(), area, null);
        return result;
    }

    private static void drawLayer(Canvas canvas, Bitmap layer, Rect area, Paint paint) {
        if (layer != null) {
            canvas.drawBitmap(layer, null, area, paint);
            layer.recycle();
        }
    }
}
