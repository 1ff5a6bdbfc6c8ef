/*
 * Drives the image editor under Robolectric with a flat grey picture handed over through the
 * static sourceBitmap, opening its sticker and text dialogs by clicking bottom tabs and touching
 * the frame with synthetic single-pointer events. Each check draws mainFrame to a bitmap and
 * compares pixels against base (the frame before any sticker) or against a pixel sampled from the
 * drawable a sticker came from. The editor's private addedViews list is read by reflection to
 * check which stickers it holds and in what order. setUp must run first, since every helper uses
 * activity, mainFrame and base.
 */
package com.braleza.threedmirroreffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.braleza.threedmirroreffect.Activities.ImageEditingActivity;
import com.braleza.threedmirroreffect.Activities.TemplateMirrorActivity;
import com.braleza.threedmirroreffect.StickerViewnew.ImageSticker;
import com.braleza.threedmirroreffect.StickerViewnew.StickerView;
import com.braleza.threedmirroreffect.utils.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Stickers and text on the image editor, driven through its dialogs and touches. */
@RunWith(RobolectricTestRunner.class)
public class StickerTextTest {
    /**
     * Flat grey over the whole picture, so any pixel that differs from base comes from a sticker
     * or its controls.
     */
    private static final int PICTURE = 0xFF808080;
    private ImageEditingActivity activity;
    private FrameLayout mainFrame;
    /** mainFrame as drawn before any sticker. */
    private Bitmap base;

    @Before
    public void setUp() {
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        picture.eraseColor(PICTURE);
        // The picture goes into the static field before the activity is built, because the editor
        // takes its picture from there while starting.
        TemplateMirrorActivity.sourceBitmap = picture;
        activity = Robolectric.buildActivity(ImageEditingActivity.class).setup().get();
        mainFrame = activity.findViewById(R.id.mainFrm);
        idle();
        // Captured only after idling, so base shows the frame once queued layout work has run.
        base = Screenshots.draw(mainFrame);
    }

    /**
     * Advances the main looper's clock by 100 ms, running tasks posted or delayed within that
     * time; every helper that clicks or touches calls it afterwards.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private Dialog open(int tab) {
        activity.findViewById(tab).performClick();
        idle();
        // The latest dialog is whichever was shown last, so the isShowing check fails if the click
        // opened nothing new.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Switches the dialog to a category by its button id and taps a grid position; the new sticker
     * is read as the frame's last child. For example, addSticker(R.id.c2, 2) places the third
     * drawable of that set, which the tests compare with s3.
     */
    private StickerView addSticker(int category, int position) {
        Dialog dialog = open(R.id.bottom_sticker);
        dialog.findViewById(category).performClick();
        GridView grid = dialog.findViewById(R.id.gridStickerList);
        grid.performItemClick(null, position, position);
        idle();
        return (StickerView) mainFrame.getChildAt(mainFrame.getChildCount() - 1);
    }

    /**
     * The event goes to the whole frame, so the frame's own dispatch decides which sticker
     * receives it; it is recycled after dispatch because obtain hands out pooled events.
     */
    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        mainFrame.dispatchTouchEvent(e);
        e.recycle();
        idle();
    }

    /**
     * Down, a move to the midpoint, a move to the end and up there, so movement arrives as two
     * steps rather than one jump.
     */
    private void drag(float x0, float y0, float x1, float y1) {
        touch(MotionEvent.ACTION_DOWN, x0, y0);
        touch(MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2);
        touch(MotionEvent.ACTION_MOVE, x1, y1);
        touch(MotionEvent.ACTION_UP, x1, y1);
    }

    /**
     * Samples pixel (48, 48) of the drawable decoded from resources; the tests compare it with a
     * pixel of the drawn frame that a sticker covers.
     */
    private int color(int drawable) {
        return BitmapFactory.decodeResource(activity.getResources(), drawable).getPixel(48, 48);
    }

    /** Whether the red delete control of a sticker in edit mode is drawn around (x, y). */
    private static boolean deleteControlAt(Bitmap bmp, int x, int y) {
        // The reference is a pixel of the delete control's own drawable; the check looks 12 px
        // right of (x, y), which callers pass as the sticker centre minus 48 in both axes.
        int red = BitmapFactory.decodeResource(org.robolectric.RuntimeEnvironment.getApplication().getResources(),
                R.drawable.sticker_delete).getPixel(4, 16);
        return bmp.getPixel(x + 12, y) == red;
    }

    /**
     * Reads the private addedViews list by reflection; its order shows which sticker the editor
     * treats as front-most.
     */
    private static List<?> addedViews(ImageEditingActivity a) throws Exception {
        java.lang.reflect.Field f = ImageEditingActivity.class.getDeclaredField("addedViews");
        f.setAccessible(true);
        return (List<?>) f.get(a);
    }

    @Test
    public void stickerDialogSwitchesSetsAndCloses() throws Exception {
        Dialog dialog = open(R.id.bottom_sticker);
        GridView grid = dialog.findViewById(R.id.gridStickerList);
        // Each row holds a category button id, the item count that set must show and its first
        // drawable; c1, the set shown on opening with 13 items, comes last so switching back is
        // checked too.
        int[][] sets = {{R.id.c2, 16, R.drawable.s1}, {R.id.c3, 18, R.drawable.l1},
                {R.id.c4, 19, R.drawable.f1}, {R.id.c1, 13, R.drawable.a1}};
        assertEquals(13, grid.getAdapter().getCount());
        for (int[] set : sets) {
            dialog.findViewById(set[0]).performClick();
            idle();
            ListAdapter adapter = grid.getAdapter();
            // each switch clears the list first, so the sets do not pile up
            assertEquals(set[1], adapter.getCount());
            assertEquals(set[2], adapter.getItem(0));
            // The first item's view must show the same resource as the adapter's item 0, matched
            // through the drawable's creating resource id.
            assertEquals(set[2], shadowOf(((android.widget.ImageView) adapter.getView(0, null, grid)).getDrawable())
                    .getCreatedFromResId());
        }
        Screenshots.shot(dialog.getWindow().getDecorView(), "sticker_dialog");
        dialog.findViewById(R.id.back_dialog).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tappedStickerLandsOnThePicture() throws Exception {
        int before = mainFrame.getChildCount();
        StickerView sticker = addSticker(R.id.c2, 2);
        assertEquals(before + 1, mainFrame.getChildCount());
        assertEquals(1, addedViews(activity).size());
        assertSame(sticker, addedViews(activity).get(0));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Bitmap bmp = Screenshots.draw(mainFrame);
        int cx = bmp.getWidth() / 2, cy = bmp.getHeight() / 2;
        // The centre of the frame shows the sticker while a corner pixel still equals base, so the
        // sticker covers the middle only.
        assertEquals(color(R.drawable.s3), bmp.getPixel(cx, cy));
        assertEquals(base.getPixel(5, 5), bmp.getPixel(5, 5));
        // it is the active label, so its edit controls show
        assertTrue(deleteControlAt(bmp, cx - 48, cy - 48));
        Screenshots.shot(activity.getWindow().getDecorView(), "sticker_added");
    }

    @Test
    public void textDialogMakesAStyledTextSticker() throws Exception {
        Dialog dialog = open(R.id.bottom_label);
        // The font and colour panels share the dialog; each tab button shows one and hides the
        // other, and the keyboard button hides both.
        View fonts = dialog.findViewById(R.id.lyfontlist), colors = dialog.findViewById(R.id.lycolorlist);
        dialog.findViewById(R.id.iv_fontstyle).performClick();
        assertEquals(View.VISIBLE, fonts.getVisibility());
        assertEquals(View.GONE, colors.getVisibility());
        GridView fontGrid = dialog.findViewById(R.id.gvfontlist);
        // Items 0 and 2 must render with different typefaces, so choosing item 2 visibly changes
        // the input's typeface.
        Object face0 = ((TextView) fontGrid.getAdapter().getView(0, null, fontGrid)).getTypeface();
        assertNotEquals(face0, ((TextView) fontGrid.getAdapter().getView(2, null, fontGrid)).getTypeface());
        fontGrid.performItemClick(null, 2, 2);
        EditText input = dialog.findViewById(R.id.edittext);
        assertNotNull(input.getTypeface());
        assertNotEquals(face0, input.getTypeface());

        dialog.findViewById(R.id.iv_color).performClick();
        assertEquals(View.GONE, fonts.getVisibility());
        assertEquals(View.VISIBLE, colors.getVisibility());
        GridView colorGrid = dialog.findViewById(R.id.gvcolorlist);
        colorGrid.performItemClick(null, 0, 0);
        // Colour item 0 is red; the input's text colour changes as soon as it is tapped, before
        // Done.
        assertEquals(Color.RED, input.getCurrentTextColor());
        dialog.findViewById(R.id.iv_keyboard).performClick();
        assertEquals(View.GONE, fonts.getVisibility());
        assertEquals(View.GONE, colors.getVisibility());

        // Three clicks walk the gravity cycle right, left, centre; masking with
        // HORIZONTAL_GRAVITY_MASK drops the vertical bits the EditText also carries.
        int[] cycle = {Gravity.RIGHT, Gravity.LEFT, Gravity.CENTER_HORIZONTAL};
        for (int g : cycle) {
            dialog.findViewById(R.id.iv_gravity).performClick();
            assertEquals(g, input.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }

        input.setText("HI");
        idle();
        Screenshots.shot(dialog.getWindow().getDecorView(), "text_dialog");
        dialog.findViewById(R.id.iv_done).performClick();
        idle();
        assertFalse(dialog.isShowing());
        View last = mainFrame.getChildAt(mainFrame.getChildCount() - 1);
        assertTrue(last instanceof ImageSticker);
        assertSame(last, addedViews(activity).get(0));
        // the sticker is the text cropped to its pixels, in the chosen colour, over the picture
        Bitmap text = AppConstants.textBitmap;
        // A width between 20 and 200 px shows the bitmap is cut down around the text "HI" rather
        // than spanning the whole input.
        assertTrue(text.getWidth() > 20 && text.getWidth() < 200);
        Bitmap bmp = Screenshots.draw(mainFrame);
        // Counts only exact red pixels over the frame; more than 100 of them shows the text was
        // drawn in the chosen colour.
        int red = 0;
        for (int x = 0; x < bmp.getWidth(); x++) {
            for (int y = 0; y < bmp.getHeight(); y++) {
                if (bmp.getPixel(x, y) == Color.RED) red++;
            }
        }
        assertTrue("red text pixels: " + red, red > 100);
        Screenshots.shot(activity.getWindow().getDecorView(), "text_added");
    }

    @Test
    public void emptyTextWarnsAndKeepsTheDialog() {
        int before = mainFrame.getChildCount();
        Dialog dialog = open(R.id.bottom_label);
        dialog.findViewById(R.id.iv_done).performClick();
        // Done with no text only shows this toast; the dialog stays open and the frame gains no
        // child.
        assertEquals("Please enter text First", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(before, mainFrame.getChildCount());
    }

    @Test
    public void dragMovesAndCornerControlScalesAndRotates() throws Exception {
        addSticker(R.id.c2, 0);
        int color = color(R.drawable.s1);
        int cx = mainFrame.getWidth() / 2, cy = mainFrame.getHeight() / 2;
        drag(cx, cy, cx + 40, cy + 30);
        Bitmap bmp = Screenshots.draw(mainFrame);
        // After moving by (40, 30) the centre is at (cx + 40, cy + 30), so (cx + 60, cy + 50) lies
        // 20 px inside the sticker, while (cx − 30, cy − 30), covered before, is now outside and
        // matches base.
        assertEquals(color, bmp.getPixel(cx + 60, cy + 50));
        assertEquals(base.getPixel(cx - 30, cy - 30), bmp.getPixel(cx - 30, cy - 30));
        cx += 40;
        cy += 30;
        // the scale control sits on the bottom-right corner (48, 48 from the centre): moving it to
        // twice the distance at 90 degrees doubles the size and turns the square by 45 degrees
        drag(cx + 48, cy + 48, cx, cy + 136);
        bmp = Screenshots.draw(mainFrame);
        Screenshots.shot(activity.getWindow().getDecorView(), "sticker_scaled_rotated");
        // Doubled and turned by 45 degrees, the square of half-side 96 becomes a diamond whose
        // corners lie on the axes at 96 × 1.414 ≈ 136 px. Points 110 px left and up are inside it,
        // while (−75, −75) has |x| + |y| = 150 > 136 and stays base.
        assertEquals(color, bmp.getPixel(cx - 110, cy));
        assertEquals(color, bmp.getPixel(cx, cy - 110));
        assertEquals(base.getPixel(cx - 75, cy - 75), bmp.getPixel(cx - 75, cy - 75));
    }

    @Test
    public void touchSelectsAndBringsToFront() throws Exception {
        StickerView first = addSticker(R.id.c1, 0);
        int cx = mainFrame.getWidth() / 2, cy = mainFrame.getHeight() / 2;
        StickerView second = addSticker(R.id.c2, 0);
        // The second sticker starts on top of the first at the centre and is dragged 60 px right
        // and down, so its box runs from cx + 12 to cx + 108.
        drag(cx, cy, cx + 60, cy + 60);
        assertTrue(deleteControlAt(Screenshots.draw(mainFrame), cx + 60 - 48, cy + 60 - 48));
        // the first sticker shows where the second no longer covers it
        touch(MotionEvent.ACTION_DOWN, cx - 20, cy - 20);
        touch(MotionEvent.ACTION_UP, cx - 20, cy - 20);
        // A tap at (cx − 20, cy − 20) lies outside the second sticker's moved box but inside the
        // first, which then becomes the frame's last child and moves to the end of addedViews.
        assertSame(first, mainFrame.getChildAt(mainFrame.getChildCount() - 1));
        assertSame(first, addedViews(activity).get(1));
        assertSame(second, addedViews(activity).get(0));
        Bitmap bmp = Screenshots.draw(mainFrame);
        // (cx + 20, cy + 20) is covered by both stickers, so showing a1's colour proves the first
        // now draws on top.
        assertEquals(color(R.drawable.a1), bmp.getPixel(cx + 20, cy + 20));
        assertTrue(deleteControlAt(bmp, cx - 48, cy - 48));
        // Only the selected sticker draws its controls; the second's delete control is gone.
        assertFalse(deleteControlAt(bmp, cx + 60 - 48, cy + 60 - 48));
    }

    @Test
    public void deleteControlRemovesTheSticker() throws Exception {
        int before = mainFrame.getChildCount();
        StickerView sticker = addSticker(R.id.c3, 4);
        int cx = mainFrame.getWidth() / 2, cy = mainFrame.getHeight() / 2;
        // On a freshly added sticker, a tap at its top-left corner, where the delete control is
        // drawn, removes it from both the frame and addedViews.
        touch(MotionEvent.ACTION_DOWN, cx - 48, cy - 48);
        touch(MotionEvent.ACTION_UP, cx - 48, cy - 48);
        assertEquals(before, mainFrame.getChildCount());
        assertEquals(-1, mainFrame.indexOfChild(sticker));
        assertTrue(addedViews(activity).isEmpty());
        assertEquals(base.getPixel(cx, cy), Screenshots.draw(mainFrame).getPixel(cx, cy));
    }

    @Test
    public void tapOnThePictureAndSaveClearEditMode() throws Exception {
        addSticker(R.id.c4, 0);
        int cx = mainFrame.getWidth() / 2, cy = mainFrame.getHeight() / 2;
        assertTrue(deleteControlAt(Screenshots.draw(mainFrame), cx - 48, cy - 48));
        // (4, 4) lies on the picture outside the centred sticker, so the tap selects nothing and
        // hides the edit controls.
        touch(MotionEvent.ACTION_DOWN, 4, 4);
        touch(MotionEvent.ACTION_UP, 4, 4);
        assertFalse(deleteControlAt(Screenshots.draw(mainFrame), cx - 48, cy - 48));

        touch(MotionEvent.ACTION_DOWN, cx, cy);
        touch(MotionEvent.ACTION_UP, cx, cy);
        assertTrue(deleteControlAt(Screenshots.draw(mainFrame), cx - 48, cy - 48));
        // Save also hides the controls on the active sticker, checked straight after the click
        // without idling.
        activity.findViewById(R.id.save).performClick();
        assertFalse(deleteControlAt(Screenshots.draw(mainFrame), cx - 48, cy - 48));
    }
}
