package com.braleza.threedmirroreffect.utils;

import android.graphics.Bitmap;

/**
 * Values shared across screens: the app's folder on external storage and the bitmap of the last
 * text sticker.
 */
public class AppConstants {
    public static String appFolderName = "3D Mirror Photo Effect";
    public static Bitmap textBitmap;
}
