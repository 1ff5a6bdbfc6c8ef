/*
 * Turns a mirror style picked in the mirror bar into a layout on the activity's mirror view.
 * onMirrorSelected first saves the bar's selected position in the activity, then compares the
 * chosen FrameInfo's name against thirty-three fixed strings. On a match it sets the paired
 * MirrorMode and calls setFrame with null and the activity's stored image width and height. Unlike
 * the template handler, it has no null check and never calls setPictureImageBitmap. An unmatched
 * name changes only mirrorSelectPos.
 */
package com.braleza.threedmirroreffect.Activities;

import android.graphics.Bitmap;

import com.braleza.threedmirroreffect.MirrorView.FrameInfo;
import com.braleza.threedmirroreffect.MirrorView.MirrorMode;
import com.braleza.threedmirroreffect.MirrorView.MirrorSelectCallback;
import com.braleza.threedmirroreffect.View.BaseMaterialRes;

/**
 * Reads and writes only fields of the TemplateMirrorActivity given to the constructor; it holds no
 * selection state itself.
 */
class MirrorSelectListener implements MirrorSelectCallback {
    /**
     * The owning activity, whose mirrorBar, mirrorView and image size fields every call reads.
     */
    final TemplateMirrorActivity activity;

    MirrorSelectListener(TemplateMirrorActivity templateMirrorActivity) {
        activity = templateMirrorActivity;
    }

    @Override
    public void onMirrorSelected(Bitmap b, BaseMaterialRes frmaeObj){
        // The position is stored on every call, before the name is read, so it changes even when
        // no branch matches.
        activity.mirrorSelectPos = activity.mirrorBar.getSelectPos();

        // frmaeObj must be a non-null FrameInfo: each test casts it and calls getName(), so null
        // throws NullPointerException and another BaseMaterialRes subtype throws
        // ClassCastException.
        if (((FrameInfo) frmaeObj).getName().equals("3d_apple")) {
            // setLayoutType comes before setFrame in every branch, so the mode is already in place
            // when the frame is rebuilt.
            activity.mirrorView.setLayoutType(MirrorMode.THREE_APPLE);
            // The first argument is null in all thirty-three branches, and the size always comes
            // from imageWidthPx and imageHeightPx.
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_apple_r")) {
            // Each name ending in _r is tested right after its plain form and maps to the same
            // constant with an _R suffix, e.g. "3d_apple_r" to THREE_APPLE_R.
            activity.mirrorView.setLayoutType(MirrorMode.THREE_APPLE_R);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_pages")) {
            activity.mirrorView.setLayoutType(MirrorMode.THREE_PAGES);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_pages_r")) {
            activity.mirrorView.setLayoutType(MirrorMode.THREE_PAGES_R);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_cover")) {
            activity.mirrorView.setLayoutType(MirrorMode.THREE_COVER);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_cover_r")) {
            activity.mirrorView.setLayoutType(MirrorMode.THREE_COVER_R);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_window")) {
            // Every branch makes the same two calls, and only the name string and the MirrorMode
            // constant differ, so a wrong pairing shows up only as the wrong layout.
            activity.mirrorView.setLayoutType(MirrorMode.THREE_WINDOW);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_window_r")) {
            activity.mirrorView.setLayoutType(MirrorMode.THREE_WINDOW_R);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_siye")) {
            // 3d_siye is the only name in the chain with no _r partner.
            activity.mirrorView.setLayoutType(MirrorMode.THREE_SIYE);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_clock")) {
            activity.mirrorView.setLayoutType(MirrorMode.THREE_CLOCK);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_clock_r")) {
            activity.mirrorView.setLayoutType(MirrorMode.THREE_CLOCK_R);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_fly")) {
            activity.mirrorView.setLayoutType(MirrorMode.THREE_FLY);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_fly_r")) {
            activity.mirrorView.setLayoutType(MirrorMode.THREE_FLY_R);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_book")) {
            activity.mirrorView.setLayoutType(MirrorMode.THREE_BOOK);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_book_r")) {
            activity.mirrorView.setLayoutType(MirrorMode.THREE_BOOK_R);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_heart")) {
            // Matching is exact, so "3d_heart2" does not satisfy the "3d_heart" test and reaches
            // its own branch further down; the order of these tests does not change the result.
            activity.mirrorView.setLayoutType(MirrorMode.THREE_HEART);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_heart_r")) {
            activity.mirrorView.setLayoutType(MirrorMode.THREE_HEART_R);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_double_heart")) {
            // 3d_double_heart is spelled with double, unlike 3d_dobule_circle below; each string
            // must be copied exactly when a FrameInfo name is added.
            activity.mirrorView.setLayoutType(MirrorMode.THREE_DOUBLE_HEART);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_double_heart_r")) {
            activity.mirrorView.setLayoutType(MirrorMode.THREE_DOUBLE_HEART_R);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_heart2")) {
            activity.mirrorView.setLayoutType(MirrorMode.THREE_HEART2);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_heart2_r")) {
            activity.mirrorView.setLayoutType(MirrorMode.THREE_HEART2_R);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_yezi")) {
            activity.mirrorView.setLayoutType(MirrorMode.THREE_YEZI);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_yezi_r")) {
            activity.mirrorView.setLayoutType(MirrorMode.THREE_YEZI_R);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_circle")) {
            activity.mirrorView.setLayoutType(MirrorMode.THREE_CIRCLE);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_circle_r")) {
            activity.mirrorView.setLayoutType(MirrorMode.THREE_CIRCLE_R);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_dobule_circle")) {
            // The tested string keeps the spelling dobule, so a FrameInfo named "3d_double_circle"
            // matches nothing here, while the mode constant is THREE_DOUBLE_CIRCLE.
            activity.mirrorView.setLayoutType(MirrorMode.THREE_DOUBLE_CIRCLE);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_dobule_circle_r")) {
            activity.mirrorView.setLayoutType(MirrorMode.THREE_DOUBLE_CIRCLE_R);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_triangle")) {
            activity.mirrorView.setLayoutType(MirrorMode.THREE_TRIANGLE);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_triangle_r")) {
            activity.mirrorView.setLayoutType(MirrorMode.THREE_TRIANGLE_R);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_screen")) {
            activity.mirrorView.setLayoutType(MirrorMode.THREE_SCREEN);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_screen_r")) {
            activity.mirrorView.setLayoutType(MirrorMode.THREE_SCREEN_R);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_shield")) {
            // Adding a style means adding a branch with its exact name here; a name outside the
            // chain, such as "3d_star", leaves the layout and frame as they were.
            activity.mirrorView.setLayoutType(MirrorMode.THREE_SHIELD);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        } else if (((FrameInfo) frmaeObj).getName().equals("3d_shield_r")) {
            // Names are tested one by one, so "3d_shield_r", the last string, is compared against
            // all thirty-three before it matches.
            activity.mirrorView.setLayoutType(MirrorMode.THREE_SHIELD_R);
            activity.mirrorView.setFrame(null, activity.imageWidthPx, activity.imageHeightPx);
        }
    }
}
