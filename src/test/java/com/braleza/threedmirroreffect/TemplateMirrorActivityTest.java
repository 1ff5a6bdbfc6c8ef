/*
 * Drives the mirror editor under Robolectric on a fixed 540 px wide hdpi screen, feeding it a 200
 * x 200 four-colour picture either as a PNG file passed by a "uri" extra or through the
 * application's shared bitmap. Tests open bottom tabs, find the bar each one adds to the toolbar
 * by its class, tap list items with synthetic touches, then draw single panes to bitmaps. They
 * check quadrant colours at fixed points and that each mirror pane is the source pane flipped.
 * Each open call replaces activity and controller, so view lookups act on the activity opened
 * last. A few tests build a MirrorView on a plain activity instead, or call a static helper
 * directly.
 */
package com.braleza.threedmirroreffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braleza.threedmirroreffect.Activities.ImageEditingActivity;
import com.braleza.threedmirroreffect.Activities.MainActivity;
import com.braleza.threedmirroreffect.Activities.TemplateMirrorActivity;
import com.braleza.threedmirroreffect.Filters.FilterView;
import com.braleza.threedmirroreffect.MirrorView.EffectBar;
import com.braleza.threedmirroreffect.MirrorView.FrameInfo;
import com.braleza.threedmirroreffect.MirrorView.MirrorBar;
import com.braleza.threedmirroreffect.MirrorView.MirrorMode;
import com.braleza.threedmirroreffect.MirrorView.MirrorView;
import com.braleza.threedmirroreffect.MirrorView.ShapeTemplateManager;
import com.braleza.threedmirroreffect.MirrorView.TemplateBarView;
import com.braleza.threedmirroreffect.View.MirrorBorderBarView;
import com.braleza.threedmirroreffect.View2.HorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The mirror editor driven as a user does. On this 540 px wide screen the mirror is 495 x 495 px;
 * in the 3D modes the source pane is its left half (248 x 495) and the 200 x 200 test picture
 * (quadrants red, blue / green, yellow) is fitted into it as 248 x 248, from y = 123.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class TemplateMirrorActivityTest {
    /**
     * Four distinct colours, so one sampled pixel tells which quadrant of the picture lies there
     * and whether a flip or move happened.
     */
    static final int RED = Color.rgb(200, 40, 40), BLUE = Color.rgb(40, 60, 200),
            GREEN = Color.rgb(40, 170, 60), YELLOW = Color.rgb(230, 200, 40);
    /**
     * The colour the mirror view shows outside a shape or border, as the shape and border tests
     * assert at the view's edges.
     */
    static final int MASK = Color.rgb(0xf5, 0xf0, 0xe6);
    /**
     * Reassigned by every open call; a test that opens twice then acts on the second activity.
     */
    TemplateMirrorActivity activity;
    ActivityController<TemplateMirrorActivity> controller;

    /**
     * Red top-left, blue top-right, green bottom-left, yellow bottom-right, split at 100 px;
     * fitted to 248 px, the vertical split lands at x 124.
     */
    static Bitmap picture() {
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++)
            for (int y = 0; y < 200; y++)
                picture.setPixel(x, y, x < 100 ? (y < 100 ? RED : GREEN) : (y < 100 ? BLUE : YELLOW));
        return picture;
    }

    /**
     * setup takes the activity through create, start and resume with the given intent; idling
     * afterwards runs queued main-looper tasks before any pane is drawn.
     */
    TemplateMirrorActivity open(Intent intent) {
        controller = Robolectric.buildActivity(TemplateMirrorActivity.class, intent).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /**
     * Writes the picture as a lossless PNG to a temp file and passes its file Uri as the "uri"
     * string extra.
     */
    TemplateMirrorActivity open() throws Exception {
        File f = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            picture().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return open(new Intent().putExtra("uri", Uri.fromFile(f).toString()));
    }

    /**
     * Runs only tasks that are already due and does not advance the clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    View view(int id) {
        return activity.findViewById(id);
    }

    void click(int id) {
        view(id).performClick();
        idle();
    }

    /**
     * Draws one pane on its own, so pixel positions are relative to that pane's left and top, not
     * the screen.
     */
    Bitmap pane(int id) {
        return Screenshots.draw(view(id));
    }

    MirrorView mirror() {
        return (MirrorView) view(R.id.size);
    }

    <T extends View> T bar(Class<T> type) {
        // Returns the first toolbar child of the given type, or null when none is present; tests
        // use null to check that a tab tap or a close button removed the bar.
        ViewGroup toolbar = (ViewGroup) view(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (type.isInstance(toolbar.getChildAt(i))) return type.cast(toolbar.getChildAt(i));
        }
        return null;
    }

    static MotionEvent event(int action, float... xy) {
        // Takes x, y pairs and gives pointer i the id i; for POINTER_DOWN or POINTER_UP the caller
        // ORs the pointer index shifted left by 8 into the action, so (1 << 8) names the second
        // pointer.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        // Built with pressure and size 1, no meta state and no edge flags; down time and event
        // time are the same instant.
        return MotionEvent.obtain(t, t, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Taps the item at pos of the bar's list, scrolled into view first. */
    static void tapItem(View bar, int listId, int pos) {
        HorizontalListView list = bar.findViewById(listId);
        // Scrolls the item into view first; the item's on-screen x is then its left edge minus the
        // list's scroll plus half its width, and y is the list's vertical middle.
        list.setSelection(pos);
        View item = list.getChildAt(pos);
        float x = item.getLeft() - list.getScrollX() + item.getWidth() / 2f, y = list.getHeight() / 2f;
        list.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
        list.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x, y));
        idle();
    }

    static int count(View bar, int listId) {
        return ((HorizontalListView) bar.findViewById(listId)).getAdapter().getCount();
    }

    /** Each pixel of mirrored equals source at the x (and y) flipped. */
    static void assertFlipped(Bitmap source, Bitmap mirrored, boolean flipX, boolean flipY) {
        // Samples a sparse grid stepping 37 in x and 41 in y from 3, comparing each mirrored pixel
        // with the source pixel at w − 1 − x and/or h − 1 − y.
        int w = source.getWidth(), h = source.getHeight();
        assertEquals(w, mirrored.getWidth());
        for (int x = 3; x < w; x += 37)
            for (int y = 3; y < h; y += 41)
                assertEquals("at " + x + "," + y, source.getPixel(flipX ? w - 1 - x : x, flipY ? h - 1 - y : y),
                        mirrored.getPixel(x, y));
    }

    @Test
    public void opensPictureFromUriFittedWithMirrorPaneFlipped() throws Exception {
        open();
        Screenshots.shot(activity.getWindow().getDecorView(), "open");
        assertEquals(View.VISIBLE, mirror().getVisibility());
        Bitmap source = pane(R.id.mainTouchView);
        // The fitted picture is 248 x 248 from y 123, so red spans y 123 to 247 and green 247 to
        // 371, and x 200 lies past the split at 124 in blue.
        assertEquals(248, source.getWidth());
        assertEquals(0, source.getPixel(60, 100)); // above the fitted picture
        assertEquals(RED, source.getPixel(60, 180));
        assertEquals(BLUE, source.getPixel(200, 180));
        assertEquals(GREEN, source.getPixel(60, 330));
        assertFlipped(source, pane(R.id.img_try_use), true, false);
    }

    @Test
    public void opensTheApplicationsSharedPicture() {
        // The shared bitmap is static state on the application, so the finally block clears it to
        // keep it out of other tests.
        StyleInstaMirrorApplication.setSharedBitmap(picture());
        try {
            open(new Intent());
            assertEquals(View.VISIBLE, mirror().getVisibility());
            assertEquals(RED, pane(R.id.mainTouchView).getPixel(60, 180));
        } finally {
            StyleInstaMirrorApplication.setSharedBitmap(null);
        }
    }

    @Test
    public void withoutAPictureToastsAndFinishes() {
        // A send intent without an image toasts no_image and finishes; an empty intent with no
        // shared bitmap toasts the load failure and finishes too.
        open(new Intent(Intent.ACTION_SEND).setType("image/png"));
        assertEquals(activity.getString(R.string.no_image), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        open(new Intent());
        assertEquals("load image failed", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dragAndPinchMoveThePictureAndEveryPaneFollows() throws Exception {
        open();
        view(R.id.txtmessage).setVisibility(View.VISIBLE);
        View source = view(R.id.mainTouchView);
        assertEquals(BLUE, pane(R.id.mainTouchView).getPixel(140, 180));
        // Dragging the source pane 30 px right moves the picture 30 px with it; touching also
        // hides the message view made visible just before.
        source.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 250));
        source.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 130, 250));
        source.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 130, 250));
        Bitmap moved = pane(R.id.mainTouchView);
        assertEquals(RED, moved.getPixel(140, 180)); // red/blue edge moved from x 124 to 154
        assertFlipped(moved, pane(R.id.img_try_use), true, false);
        assertEquals(View.INVISIBLE, view(R.id.txtmessage).getVisibility());

        // a pinch on the mirror pane zooms the picture about the source pane's centre
        View mirrorPane = view(R.id.img_try_use);
        assertEquals(0, moved.getPixel(60, 100));
        mirrorPane.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 200));
        // The second finger lands 100 px below the first; the move then spreads them to 140 px
        // apart.
        mirrorPane.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 100, 200, 100, 300));
        mirrorPane.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 180, 100, 320));
        Bitmap zoomed = pane(R.id.mainTouchView);
        Screenshots.shot(activity.getWindow().getDecorView(), "drag_pinch");
        // At a factor of 1.4 about the pane's centre y 247.5, the top edge moves from 123 to about
        // 247.5 − 124.5 × 1.4 ≈ 73, so y 100 is now inside the red quadrant.
        assertEquals(RED, zoomed.getPixel(60, 100));
        assertFlipped(zoomed, pane(R.id.img_try_use), true, false);
    }

    @Test
    public void liftingOneFingerOfAPinchGoesOnDragging() throws Exception {
        open();
        click(R.id.bottom_template);
        // M-1 lays the panes left to right with the picture fitted from x 0, so x 110 is red, 14
        // px left of the split at 124.
        tapItem(bar(TemplateBarView.class), R.id.horizontalListView22, 0); // M-1: LEFTRIGHT
        assertEquals(RED, pane(R.id.mainTouchView).getPixel(110, 180));
        View mirrorPane = view(R.id.img_try_use);
        mirrorPane.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 200));
        mirrorPane.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 100, 200, 100, 300));
        // The second finger lifts; the moves that follow carry one pointer, and only the 30 px
        // between them may move the picture.
        mirrorPane.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << 8), 100, 200, 100, 300));
        mirrorPane.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 200));
        mirrorPane.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 130, 200));
        // dragging the mirror pane right moves the picture left: the red/blue edge from x 124 to 94
        assertEquals(BLUE, pane(R.id.mainTouchView).getPixel(110, 180));
    }

    @Test
    public void shapeBarListsShapesAndATapLaysOutThePanesUnderTheShape() throws Exception {
        open();
        MirrorBar shapes = bar(MirrorBar.class);
        assertTrue(view(R.id.bottom_template3d).isSelected());
        // The 3D tab is selected on opening and its shape bar lists 32 shapes.
        assertEquals(32, count(shapes, R.id.horizontalListView22));
        tapItem(shapes, R.id.horizontalListView22, 31); // 3d_circle_r
        Screenshots.shot(activity.getWindow().getDecorView(), "shape_circle_r");
        assertEquals(MirrorMode.THREE_CIRCLE_R, mirror().getLayoutType());
        // The _r shapes swap the panes: source on the right at 248, mirror pane on the left at 0.
        assertEquals(248, view(R.id.mainTouchView).getLeft()); // source pane now on the right
        assertEquals(0, view(R.id.img_try_use).getLeft());
        Bitmap shown = Screenshots.draw(mirror());
        assertEquals(MASK, shown.getPixel(5, 5));
        assertEquals(MASK, shown.getPixel(247, 40)); // the circle's top edge is at y 59
        // The mirror pane flips the source left to right, so red, left of the split in the source,
        // shows right of x 124 in the mirror pane, at x 230.
        assertEquals(RED, shown.getPixel(230, 180)); // through the circle: the mirror pane's red
        // A second tap on the selected tab removes its bar.
        click(R.id.bottom_template3d);
        assertNull(bar(MirrorBar.class));
    }

    @Test
    public void gridBarLaysOutFourPanesEachAFlipOfTheSource() throws Exception {
        open();
        click(R.id.bottom_template);
        TemplateBarView grids = bar(TemplateBarView.class);
        // The grid bar lists 14 layouts, labelled M-1 to M-14 in order.
        assertEquals(14, count(grids, R.id.horizontalListView22));
        HorizontalListView list = grids.findViewById(R.id.horizontalListView22);
        for (int i = 0; i < 14; i++) {
            assertEquals("M-" + (i + 1), ((TextView) list.getChildAt(i).findViewById(R.id.textView1)).getText().toString());
        }
        tapItem(grids, R.id.horizontalListView22, 4); // M-5: g4_2, the source flipped left to right
        Screenshots.shot(activity.getWindow().getDecorView(), "grid_g4_2");
        assertEquals(MirrorMode.FOURRIGHTLEFT, mirror().getLayoutType());
        Bitmap source = pane(R.id.mainTouchView);
        assertEquals(248, source.getHeight());
        // In this layout the source pane itself shows the picture flipped: blue at its top-left
        // and red at its top-right.
        assertEquals(BLUE, source.getPixel(60, 60));
        assertEquals(RED, source.getPixel(200, 60));
        // Panes are 248 px squares, so the second row starts at y 248.
        assertEquals(248, view(R.id.imageView2).getTop());
        assertFlipped(source, pane(R.id.img_try_use), true, false);
        assertFlipped(source, pane(R.id.imageView2), false, true);
        assertFlipped(source, pane(R.id.imageView3), true, true);
    }

    @Test
    public void borderBarDrawsTheBorderOverThePictureAndOriClearsIt() throws Exception {
        open();
        click(R.id.bottom_border);
        MirrorBorderBarView borders = bar(MirrorBorderBarView.class);
        assertEquals(18, count(borders, R.id.horizontalListView22));
        tapItem(borders, R.id.horizontalListView22, 1);
        Screenshots.shot(activity.getWindow().getDecorView(), "border1");
        // A pixel 5 px from the mirror view's left edge at about mid-height; border item 1 draws
        // this colour there, and item 0 restores the mask colour.
        assertEquals(Color.rgb(0xc6, 0x28, 0x28), Screenshots.draw(mirror()).getPixel(5, 247));
        tapItem(borders, R.id.horizontalListView22, 0);
        assertEquals(MASK, Screenshots.draw(mirror()).getPixel(5, 247));

        // After destroy, tapping a bar item must not throw.
        controller.destroy(); // the mirror view is released; a late tap on the bar does nothing
        tapItem(borders, R.id.horizontalListView22, 1);
    }

    @Test
    public void filterBarRecoloursThePictureAndCloses() throws Exception {
        open();
        click(R.id.bottom_filter);
        FilterView filters = bar(FilterView.class);
        // The filter bar lists 6 filters; item 1 is Mono and item 0 Original.
        assertEquals(6, count(filters, R.id.filterListView));
        tapItem(filters, R.id.filterListView, 1); // Mono
        Screenshots.shot(activity.getWindow().getDecorView(), "filter_mono");
        int red = pane(R.id.mainTouchView).getPixel(60, 180);
        assertEquals(Color.red(red), Color.green(red), 1);
        assertEquals(Color.red(red), Color.blue(red), 1);
        // For (200, 40, 40), the weights 0.2126, 0.7152 and 0.0722 give 42.5 + 28.6 + 2.9 ≈ 74.
        assertEquals(74, Color.red(red), 2); // luminance of RED
        assertFlipped(pane(R.id.mainTouchView), pane(R.id.img_try_use), true, false);
        tapItem(filters, R.id.filterListView, 0); // Original
        // Original restores the exact colours, not a near match.
        assertEquals(RED, pane(R.id.mainTouchView).getPixel(60, 180));
        filters.findViewById(R.id.filterClose).performClick();
        assertNull(bar(FilterView.class));
    }

    @Test
    public void movePanelPansByTenAndZooms() throws Exception {
        open();
        click(R.id.bottom_move);
        EffectBar tools = bar(EffectBar.class);
        Screenshots.shot(activity.getWindow().getDecorView(), "move_panel");
        // x 128 lies 4 px right of the split at 124, so it is blue until the picture moves right.
        assertEquals(BLUE, pane(R.id.mainTouchView).getPixel(128, 180));
        // After +10 px the split sits at 134 and x 128 turns red.
        tools.findViewById(R.id.img_item1).performClick(); // +10 px in x
        assertEquals(RED, pane(R.id.mainTouchView).getPixel(128, 180));
        tools.findViewById(R.id.img_item2).performClick(); // back
        assertEquals(BLUE, pane(R.id.mainTouchView).getPixel(128, 180));
        // y 118 is 5 px above the fitted picture's top at 123, so it is empty before zooming.
        assertEquals(0, pane(R.id.mainTouchView).getPixel(60, 118));
        // Zoom scales about the pane's centre y 247.5: 247.5 − 124.5 × 1.1 ≈ 111, which brings red
        // to y 118.
        tools.findViewById(R.id.img_item5).performClick(); // x1.1: top edge 123 -> 111
        assertEquals(RED, pane(R.id.mainTouchView).getPixel(60, 118));
        tools.findViewById(R.id.img_item6).performClick(); // x0.9
        // 1.1 × 0.9 = 0.99 puts the top edge near 124, so y 118 is empty again.
        assertEquals(0, pane(R.id.mainTouchView).getPixel(60, 118));
    }

    @Test
    public void saveOpensTheEditorWithTheCroppedMirrorAndBackReturnsHome() throws Exception {
        open();
        click(R.id.save);
        // Save starts the image editor and leaves the saved mirror in the static sourceBitmap,
        // which the editor reads.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageEditingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(495, TemplateMirrorActivity.sourceBitmap.getWidth()); // the container is 540 wide
        assertEquals(495, TemplateMirrorActivity.sourceBitmap.getHeight());

        // Back from the mirror editor finishes it and starts the home screen; the back button
        // opened on a new activity only finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        open();
        click(R.id.back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachModeGetsItsPaneLayout() {
        // Built on a plain activity, so pane layout is checked with no mirror activity or bars
        // involved.
        MirrorView mv = new MirrorView(Robolectric.buildActivity(Activity.class).setup().get());
        mv.setPictureImageBitmap(picture());
        // mode, then left, top, width, height of the source pane and of the first mirror pane
        Object[][] cases = {
                {MirrorMode.LEFTRIGHT, 0, 0, 100, 200, 100, 0, 100, 200},
                {MirrorMode.RIGHTLEFT, 100, 0, 100, 200, 0, 0, 100, 200},
                {MirrorMode.TOPBOTTOM, 0, 0, 200, 100, 0, 100, 200, 100},
                {MirrorMode.BOTTOMTOP, 0, 100, 200, 100, 0, 0, 200, 100},
                {MirrorMode.FOURTOPTOP, 0, 0, 100, 100, 100, 0, 100, 100},
                {MirrorMode.SIXLEFTRIGHT, 0, 0, 100, 67, 100, 0, 100, 67},
                {MirrorMode.THREE_APPLE, 0, 0, 100, 200, 100, 0, 100, 200},
                {MirrorMode.THREE_APPLE_R, 100, 0, 100, 200, 0, 0, 100, 200},
        };
        // Each case sets a mode, then lays out a 200 x 200 area with no shape; each pane's margins
        // and size are read from its layout params.
        for (Object[] c : cases) {
            mv.setLayoutType((MirrorMode) c[0]);
            mv.setFrame(null, 200, 200);
            int[] got = new int[8];
            int k = 0;
            for (int id : new int[] {R.id.mainTouchView, R.id.img_try_use}) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mv.findViewById(id).getLayoutParams();
                got[k++] = lp.leftMargin;
                got[k++] = lp.topMargin;
                got[k++] = lp.width;
                got[k++] = lp.height;
            }
            // Six-pane modes split the height in three, so 200 / 3 ≈ 67 px per pane.
            for (int i = 0; i < 8; i++) assertEquals(c[0] + " value " + i, c[i + 1], got[i]);
        }
        mv.setLayoutType(MirrorMode.SIXLEFTRIGHT);
        mv.setFrame(null, 200, 200);
        assertEquals(View.VISIBLE, mv.findViewById(R.id.imageView5).getVisibility()); // six panes
        mv.setLayoutType(MirrorMode.FOURTOPTOP);
        // Shape 0 from the template manager replaces the grid: the extra panes become invisible
        // and the frame width becomes 64, the width of the shape's picture.
        mv.setFrame(new ShapeTemplateManager(mv.getContext()).getShape(0), 200, 200);
        assertEquals(View.INVISIBLE, mv.findViewById(R.id.imageView4).getVisibility());
        assertEquals(View.INVISIBLE, mv.findViewById(R.id.imageView5).getVisibility());
        assertEquals(64, mv.getFrameWidth()); // the shape's picture
    }

    @Test
    public void everyShapeAndGridNameSelectsItsMode() throws Exception {
        open();
        MirrorBar shapes = bar(MirrorBar.class);
        HorizontalListView list = shapes.findViewById(R.id.horizontalListView22);
        for (int i = 0; i < 32; i++) {
            FrameInfo shape = (FrameInfo) list.getAdapter().getItem(i);
            // The new String holds equal text in a separate object, so only a lookup that compares
            // names with equals, not by reference, still finds the mode.
            shape.setName(new String(shape.getName())); // the same text in another String object
            list.performItemClick(list.getChildAt(i), i, i);
            String name = shape.getName();
            // The expected mode is "THREE_" plus the name after its first three characters,
            // uppercased, with DOBULE mapped to DOUBLE; for example 3d_circle_r gives
            // THREE_CIRCLE_R.
            assertEquals(name, "THREE_" + name.substring(3).toUpperCase().replace("DOBULE", "DOUBLE"),
                    mirror().getLayoutType().name());
        }
        click(R.id.bottom_template);
        list = bar(TemplateBarView.class).findViewById(R.id.horizontalListView22);
        // The modes in the grid bar's order M-1 to M-14, each matched after a tap on its item.
        MirrorMode[] modes = {MirrorMode.LEFTRIGHT, MirrorMode.RIGHTLEFT, MirrorMode.LEFTBOTTOM,
                MirrorMode.FOURLEFTRIGHT, MirrorMode.FOURRIGHTLEFT, MirrorMode.FOURTOPBOTTOM, MirrorMode.FOURBOTTOMTOP,
                MirrorMode.FOURTOPTOP, MirrorMode.FOURBOTTOMBOTTOM, MirrorMode.TOPBOTTOM, MirrorMode.BOTTOMTOP,
                MirrorMode.TOPRIGHT, MirrorMode.SIXLEFTRIGHT, MirrorMode.SIXRIGHTLEFT};
        for (int i = 0; i < 14; i++) {
            FrameInfo grid = (FrameInfo) list.getAdapter().getItem(i);
            grid.setName(new String(grid.getName()));
            list.performItemClick(list.getChildAt(i), i, i);
            assertEquals("grid " + i, modes[i], mirror().getLayoutType());
        }
    }

    @Test
    @Config(qualifiers = "+large")
    public void mirrorKeepsTheRatioWithinTheScreenAndALargeScreenOpens() throws Exception {
        open();
        Screenshots.shot(activity.getWindow().getDecorView(), "large_screen");
        // On the large layout the scale bar is 80 dp tall, 120 px at hdpi.
        assertEquals(BitmapUtils.dpToPx(activity, 80), view(R.id.scale_bar).getLayoutParams().height);
        ViewGroup.LayoutParams size = mirror().getLayoutParams();
        int width = BitmapUtils.getScreenWidth(activity);
        // A 2:1 ratio is wider than the screen allows at full height, so the mirror takes the full
        // width and half of it as height.
        activity.setImageSize(2, 1); // wide: the full width
        assertEquals(width, size.width);
        assertEquals(width / 2, size.height);
    }

    @Test
    public void cropToContentKeepsExactlyTheNonEmptyBox() {
        Bitmap b = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        b.setPixel(2, 3, Color.RED);
        b.setPixel(7, 5, Color.BLUE);
        // Content at (2, 3) and (7, 5) gives the box x 2 to 7, y 3 to 5: 6 wide, 3 tall, red at
        // its top-left and blue at its bottom-right.
        Bitmap cropped = TemplateMirrorActivity.cropToContent(b);
        assertEquals(6, cropped.getWidth());
        assertEquals(3, cropped.getHeight());
        assertEquals(Color.RED, cropped.getPixel(0, 0));
        assertEquals(Color.BLUE, cropped.getPixel(5, 2));

        // Adding (9, 9) widens the box to x 2 to 9 and y 3 to 9, so green sits at (7, 6) in the
        // crop.
        b.setPixel(9, 9, Color.GREEN); // content up to the far edges
        cropped = TemplateMirrorActivity.cropToContent(b);
        assertEquals(8, cropped.getWidth());
        assertEquals(Color.GREEN, cropped.getPixel(7, 6));

        // A bitmap with no non-transparent pixel has no box, and the call throws
        // IllegalArgumentException.
        Bitmap empty = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        assertThrows(IllegalArgumentException.class, () -> TemplateMirrorActivity.cropToContent(empty));
    }
}
