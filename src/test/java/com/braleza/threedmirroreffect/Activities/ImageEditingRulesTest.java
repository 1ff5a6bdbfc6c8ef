/*
 * Checks the activity's two trimming helpers against small bitmaps with known red pixels, and the
 * size, opacity and order of the list from buildColorPalette.
 */
package com.braleza.threedmirroreffect.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The rules the editor's save and colour lists rest on. */
@RunWith(RobolectricTestRunner.class)
public class ImageEditingRulesTest {

    /** 10 x 8, transparent but for the given pixels */
    private static Bitmap picture(int... xy) {
        Bitmap b = Bitmap.createBitmap(10, 8, Bitmap.Config.ARGB_8888);
        // xy holds x, y pairs, so its length must be even.
        for (int i = 0; i < xy.length; i += 2) b.setPixel(xy[i], xy[i + 1], Color.RED);
        return b;
    }

    private static void assertBounds(int width, int height, Bitmap trimmed) {
        assertEquals(width, trimmed.getWidth());
        assertEquals(height, trimmed.getHeight());
        // Red at both corners of the result shows the trim starts at the first marked pixel and
        // ends at the last, with no extra row or column.
        assertEquals(Color.RED, trimmed.getPixel(0, 0));
        assertEquals(Color.RED, trimmed.getPixel(width - 1, height - 1));
    }

    @Test
    public void trimAndCropKeepExactlyTheContentBounds() {
        ImageEditingActivity activity = Robolectric.buildActivity(ImageEditingActivity.class).get();
        // Pixels at (2, 3) and (5, 7) span columns 2 to 5 and rows 3 to 7, so the tight bounds are
        // 4 wide and 5 high.
        assertBounds(4, 5, ImageEditingActivity.trimBitmap(picture(2, 3, 5, 7)));
        assertBounds(4, 5, activity.cropToAlpha(picture(2, 3, 5, 7)));
        // content touching the far edges keeps its last column and row
        assertBounds(10, 8, ImageEditingActivity.trimBitmap(picture(0, 0, 9, 7)));
        // A lone pixel in the far corner gives a 1 x 1 result.
        assertBounds(1, 1, ImageEditingActivity.trimBitmap(picture(9, 7)));
        assertBounds(10, 8, activity.cropToAlpha(picture(0, 0, 9, 7)));
    }

    @Test
    public void allTransparentPictureHasNoBounds() {
        ImageEditingActivity activity = Robolectric.buildActivity(ImageEditingActivity.class).get();
        // With no opaque pixel, cropToAlpha returns null while trimBitmap throws.
        assertNull(activity.cropToAlpha(picture()));
        assertThrows(IllegalArgumentException.class, () -> ImageEditingActivity.trimBitmap(picture()));
    }

    @Test
    public void paletteIsOpaqueHuesTintsShadesThenGrays() {
        ArrayList<?> palette = ImageEditingActivity.buildColorPalette();
        // 19 hues, 57 tints and 38 shades (hue 360 repeats hue 0), then 11 grays, black to white
        assertEquals(19 + 57 + 38 + 11, palette.size());
        // Every entry, grays included, must have full alpha.
        for (Object color : palette) assertEquals(255, Color.alpha((Integer) color));
        assertEquals(Color.RED, palette.get(0));
        // Index 18, the last hue, wraps back to red.
        assertEquals(Color.RED, palette.get(18));
        assertEquals(Color.BLACK, palette.get(19 + 57 + 38));
    }
}
