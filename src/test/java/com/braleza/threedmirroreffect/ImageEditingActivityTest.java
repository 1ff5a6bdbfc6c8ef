/*
 * Exercises the image editor under Robolectric on a 200 x 200 picture of one colour, then reads
 * pixels drawn from its views to check the vignette, colour bars, frames and saving. The editor's
 * panel flags and saved path are static, so setUp and some tests reset them before acting. The
 * helpers click or send real touch events, then advance the main looper half a second so posted
 * work has run before each assertion.
 */
package com.braleza.threedmirroreffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import com.braleza.threedmirroreffect.Activities.ImageEditingActivity;
import com.braleza.threedmirroreffect.Activities.ShareActivity;
import com.braleza.threedmirroreffect.Activities.TemplateMirrorActivity;
import com.braleza.threedmirroreffect.utils.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ImageEditingActivityTest {
    /**
     * Unequal channels, so a filter that changes channels unevenly shows up in the pixel read
     * back.
     */
    private static final int PICTURE = Color.rgb(200, 120, 60);
    private ImageEditingActivity activity;

    @Before
    public void setUp() {
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(PICTURE);
        // Set before the activity is built, so setup finds this picture.
        TemplateMirrorActivity.sourceBitmap = picture;
        // the panel flags are static: start each test as a fresh app does
        ImageEditingActivity.effectPanelClosed = true;
        ImageEditingActivity.brightnessPanelClosed = false;
        activity = Robolectric.buildActivity(ImageEditingActivity.class).setup().get();
        idle();
    }

    @Test
    public void vignetteShadesTheEdgesWithFeatherAndPickedColour() {
        click(R.id.ll_effect);
        assertEquals(View.VISIBLE, view(R.id.ll_EffectLayout).getVisibility());
        click(R.id.imgIntensity);
        // touchBar taps at a fraction of the bar's width; 1 is its right end.
        touchBar(R.id.seekBar, 1f); // intensity 100
        Bitmap shown = Screenshots.draw(view(R.id.iv_image));
        // Only the edges darken; the centre keeps the picture's exact colour.
        assertEquals(PICTURE, shown.getPixel(100, 100));
        assertTrue(Color.red(shown.getPixel(1, 1)) < 40); // black corner
        assertTrue(Color.red(shown.getPixel(100, 10)) < 190); // default feather fades in early

        click(R.id.imgFeather);
        touchBar(R.id.seekBar2, 0f); // feather 0: hard oval edge
        assertEquals(PICTURE, Screenshots.draw(view(R.id.iv_image)).getPixel(100, 10));

        click(R.id.colorvignette);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The swatch view is taken as the first child of the EditText's parent in the dialog's
        // layout.
        View swatches = ((ViewGroup) find(picker.getWindow().getDecorView(), EditText.class).getParent()).getChildAt(0);
        Screenshots.shot(picker.getWindow().getDecorView(), "vignette_picker");
        // The swatches form 12 columns of square cells; the tap lands in the centre of column 0,
        // row 3 (x = cell / 2, y = 3.5 cells).
        float cell = swatches.getWidth() / 12f;
        tap(swatches, cell / 2, cell * 3.5f); // first hue, full colour: red
        // The picked colour is shown at once; the positive button below then stores it in
        // confirmedVignetteColor.
        int corner = Screenshots.draw(view(R.id.iv_image)).getPixel(1, 1);
        assertTrue(Color.red(corner) > 220 && Color.green(corner) < 40);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.RED, ImageEditingActivity.confirmedVignetteColor);
        Screenshots.shot(activity.getWindow().getDecorView(), "vignette");
    }

    @Test
    public void adjustmentBarsSetThePictureColourFilter() {
        click(R.id.imgiconBright);
        // Brightness factor 0 scales every channel of the picture to black.
        touchBar(R.id.seekBright, 0f); // 0 of 380: factor 0 on every channel
        assertColor(Color.BLACK, Screenshots.draw(view(R.id.iv_image)).getPixel(100, 100));
        Screenshots.shot(activity.getWindow().getDecorView(), "brightness");

        click(R.id.imgiconSaturate);
        touchBar(R.id.seekSaturate, 0f); // saturation 0: gray
        int gray = Screenshots.draw(view(R.id.iv_image)).getPixel(100, 100);
        // Zero saturation leaves red, green and blue equal.
        assertTrue(Color.red(gray) == Color.green(gray) && Color.green(gray) == Color.blue(gray));

        click(R.id.imgiconContrast);
        assertEquals(View.VISIBLE, view(R.id.seekContrast).getVisibility());
        touchBar(R.id.seekContrast, 1f); // 510 of 510, wired to applyBrightness: factor 2
        // Factor 2 on (200, 120, 60) gives (400, 240, 120), with red clamped to 255.
        assertColor(Color.rgb(255, 240, 120), Screenshots.draw(view(R.id.iv_image)).getPixel(100, 100));
    }

    @Test
    public void frameGoesOverThePictureAndFirstRowClearsIt() {
        click(R.id.bottom_border);
        AdapterView<?> frames = (AdapterView<?>) view(R.id.hlv_Frame);
        assertEquals(View.VISIBLE, frames.getVisibility());
        // Twenty entries; row 0 is the entry that clears the frame.
        assertEquals(20, frames.getAdapter().getCount());
        // A tap 5 px inside row 1 picks the first real frame.
        tap(frames, frames.getChildAt(1).getLeft() + 5, 5);
        Screenshots.shot(activity.getWindow().getDecorView(), "frame");
        Bitmap framed = Screenshots.draw(view(R.id.mainFrm));
        assertNotEquals(PICTURE, framed.getPixel(3, 3));
        assertEquals(framed.getPixel(3, 3), framed.getPixel(196, 196)); // stretched over the picture
        // The frame leaves the centre of the picture showing.
        assertEquals(PICTURE, framed.getPixel(100, 100));

        // Row 0 removes the frame drawable, so the corner shows the picture again.
        tap(frames, frames.getChildAt(0).getLeft() + 5, 5);
        assertNull(((ImageView) view(R.id.iv_Fl_Frame)).getDrawable());
        assertEquals(PICTURE, Screenshots.draw(view(R.id.mainFrm)).getPixel(3, 3));
    }

    @Test
    public void saveWritesTheJpegAndShareActivitySendsIt() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(R.id.ll_effect);
        click(R.id.save);
        // Saving closes both the effect and brightness panels.
        assertEquals(View.GONE, view(R.id.ll_EffectLayout).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_brightness).getVisibility());

        // savedImagePath is static and set by a successful save.
        File saved = new File(ImageEditingActivity.savedImagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(),
                AppConstants.appFolderName + "/3D_Mirror_Photo_Effect"), saved.getParentFile());
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(200, jpeg.getWidth()); // the whole picture, no row or column lost
        assertEquals(200, jpeg.getHeight());
        // Compared with a tolerance because JPEG is lossy.
        assertColor(PICTURE, jpeg.getPixel(199, 199));

        // The share screen is started for a result and shows the saved file.
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        ImageView shown = share.findViewById(R.id.iv_saved);
        assertEquals(200, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        Screenshots.shot(share.getWindow().getDecorView(), "share");
        share.findViewById(R.id.share).performClick();
        // The started intent carries the actual send intent in EXTRA_INTENT, as a chooser does.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void saveThatCannotWriteSaysSoAndOpensNoShareScreen() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Cleared so the assertion at the end shows this save set nothing.
        ImageEditingActivity.savedImagePath = null;
        // a file where the app folder should be: the folder can't be made, so the write fails
        assertTrue(new File(Environment.getExternalStorageDirectory(), AppConstants.appFolderName).createNewFile());
        // The failed write shows a toast and starts no share screen.
        click(R.id.save);
        assertEquals("save failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertNull(ImageEditingActivity.savedImagePath);
    }

    @Test
    public void saveWithoutPermissionAsksForItAndSavesNothing() {
        ImageEditingActivity.savedImagePath = null;
        click(R.id.save);
        // The permission request is made with request code 5.
        assertEquals(5, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(ImageEditingActivity.savedImagePath);
    }

    @Test
    public void backFinishes() {
        click(R.id.back);
        assertTrue(activity.isFinishing());
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    private static void idle() {
        // Half a second of looper time per step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void tap(View target, float x, float y) {
        // Both events share a down time; the up comes 50 ms later, as a short tap.
        long t = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private void touchBar(int id, float fraction) {
        View bar = view(id);
        // Taps at the bar's vertical centre; fraction 0 hits its left end and 1 its right end.
        tap(bar, bar.getWidth() * fraction, bar.getHeight() / 2f);
    }

    /**
     * Depth-first search that returns v itself when it matches, else the first match among its
     * descendants, else null.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static void assertColor(int expected, int actual) {
        // Checks blue, green and red (shifts 0, 8 and 16) each within 3 of the expected value,
        // ignoring alpha.
        for (int shift = 0; shift <= 16; shift += 8) {
            assertTrue(String.format("#%08X vs #%08X", expected, actual),
                    Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) <= 3);
        }
    }

}
