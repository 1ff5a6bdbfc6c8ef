package com.braleza.threedmirroreffect.Filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Colour filters by type. The original (type 0) is the picture itself; every other type gives a
 * new bitmap with the colours changed by a colour matrix.
 */
public class FilterUtil {
    public static final int ORIGINAL = 0;
    public static final int MONO = 1;
    public static final int SEPIA = 2;
    public static final int INVERT = 3;
    public static final int WARM = 4;
    public static final int COOL = 5;
    /** Names in type order, as the filter bar lists them. */
    public static final String[] NAMES = {"Original", "Mono", "Sepia", "Invert", "Warm", "Cool"};

    public static Bitmap applyFilter(Context context, Bitmap source, int type) {
        ColorMatrix matrix = getMatrix(type);
        if (source == null || source.isRecycled() || matrix == null) {
            return source;
        }
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        result.setDensity(source.getDensity());
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    /** The colour matrix of a type; null for the original and unknown types. */
    static ColorMatrix getMatrix(int type) {
        ColorMatrix matrix = new ColorMatrix();
        switch (type) {
            case MONO:
                matrix.setSaturation(0);
                return matrix;
            case SEPIA:
                matrix.set(new float[] {
                        0.393f, 0.769f, 0.189f, 0, 0,
                        0.349f, 0.686f, 0.168f, 0, 0,
                        0.272f, 0.534f, 0.131f, 0, 0,
                        0, 0, 0, 1, 0});
                return matrix;
            case INVERT:
                matrix.set(new float[] {
                        -1, 0, 0, 0, 255,
                        0, -1, 0, 0, 255,
                        0, 0, -1, 0, 255,
                        0, 0, 0, 1, 0});
                return matrix;
            case WARM:
                matrix.setScale(1.2f, 1.0f, 0.8f, 1);
                return matrix;
            case COOL:
                matrix.setScale(0.8f, 1.0f, 1.2f, 1);
                return matrix;
            default:
                return null;
        }
    }
}
