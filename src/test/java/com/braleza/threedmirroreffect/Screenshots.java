package com.braleza.threedmirroreffect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Saves what a view shows as a PNG, to look at what a test or the start drove. */
public final class Screenshots {
    private Screenshots() {
    }

    /** With -Dshots=FOLDER, saves the view as FOLDER/name.png; does nothing without it. */
    public static void shot(View view, String name) {
        String folder = System.getProperty("shots");
        if (folder != null) {
            save(view, new File(folder, name + ".png"));
        }
    }

    public static File save(View view, File file) {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            draw(view).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** What the view draws, pixel for pixel. */
    public static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
