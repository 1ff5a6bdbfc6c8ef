package com.braleza.threedmirroreffect;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

/**
 * The application: gives screens the application context and hands a picture from one screen to
 * the mirror editor through a shared bitmap.
 */
public class StyleInstaMirrorApplication extends Application {
    /** The second argument MirrorView.setFrameImage gets when a border is chosen. */
    public static boolean borderOption = false;
    private static Context appContext;
    private static Bitmap sharedBitmap;
    private static boolean bitmapKept = false;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Bitmap getSharedBitmap() {
        return sharedBitmap;
    }

    public static void setSharedBitmap(Bitmap bitmap) {
        sharedBitmap = bitmap;
    }

    /** True while the bitmap's owner still needs it, so the editor must not recycle it. */
    public static boolean isBitmapKept() {
        return bitmapKept;
    }
}
