package com.braleza.threedmirroreffect;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Screen measures, unit conversions and bitmap decoding and scaling used by the screens and bars.
 */
public class BitmapUtils {
    /** The widest picture the loader asks for, in pixels. */
    private static final int MAX_LOAD_WIDTH = 960;

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int pxToDp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidthDp(Context context) {
        return pxToDp(context, getScreenWidth(context));
    }

    /** The widest a picture may be shown: the screen width in pixels. */
    public static int getMaxWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getMaxLoadWidth() {
        return MAX_LOAD_WIDTH;
    }

    public static boolean isLargeScreen(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static Bitmap decodeResource(Resources resources, int resId) {
        return BitmapFactory.decodeResource(resources, resId);
    }

    /** Decodes a picture from the app's assets; null when there is none at that path. */
    public static Bitmap decodeAsset(Resources resources, String path) {
        try (InputStream in = resources.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e("BitmapUtils", "no asset " + path, e);
            return null;
        }
    }

    /** A copy scaled to width by height; the source itself when it already has that size. */
    public static Bitmap scaleBitmap(Bitmap source, int width, int height) {
        if (source == null || width <= 0 || height <= 0
                || (source.getWidth() == width && source.getHeight() == height)) {
            return source;
        }
        return Bitmap.createScaledBitmap(source, width, height, true);
    }

    /** Scales to the width, keeping the aspect ratio. */
    public static Bitmap scaleBitmap(Bitmap source, int width) {
        if (source == null || width <= 0) {
            return source;
        }
        int height = Math.max(1, Math.round(source.getHeight() * (width / (float) source.getWidth())));
        return scaleBitmap(source, width, height);
    }

    /** Asset path of a border's picture by its number. */
    public static String getBorderPath(int index) {
        return "border/scale/frame" + index + ".png";
    }
}
