/*
 * Turns a template picked in the template bar into a mirror layout. onTemplateSelected saves the
 * bar's selected position in the activity, then compares the template's name against a fixed list.
 * On a match it sets the paired MirrorMode on mirrorView and calls setFrame with null and the
 * activity's stored image width and height. The four- and six-panel modes also pass their mode to
 * setPictureImageBitmap. A null bitmap skips all of this, and a name with no match changes only
 * templateSelectPos.
 */
package com.braleza.threedmirroreffect.Activities;

import android.graphics.Bitmap;

import com.braleza.threedmirroreffect.MirrorView.FrameInfo;
import com.braleza.threedmirroreffect.MirrorView.MirrorMode;
import com.braleza.threedmirroreffect.MirrorView.TemplateSelectListener;
import com.braleza.threedmirroreffect.View.BaseMaterialRes;

/**
 * Every field it reads and writes belongs to the TemplateMirrorActivity passed in; the listener
 * keeps no state of its own.
 */
class GroupSelectListener implements TemplateSelectListener {
    final TemplateMirrorActivity activity;

    GroupSelectListener(TemplateMirrorActivity templateMirrorActivity) {
        activity = templateMirrorActivity;
    }

    @Override
    public void onTemplateSelected(Bitmap b, BaseMaterialRes baseTemplate){
        // The bitmap stands for a real selection; when it is non-null, baseTemplate must be a
        // non-null FrameInfo, since every test below casts it and calls getName().
        if(b!=null)
        {
            // Saved before any name test, so the stored position changes even when the name
            // matches none of the branches.
            activity.templateSelectPos = activity.templateBarView.getSelectPos();

            // Names are compared with exact, case-sensitive equals from top to bottom and the
            // first match wins; for example "g4_1" fails the six two-panel tests and lands in the
            // FOURLEFTRIGHT branch.
            if (((FrameInfo) baseTemplate).getName().equals("g2_1")) {
                // In every branch setLayoutType runs before setFrame, so the new mode is already
                // set when the frame is rebuilt from imageWidthPx and imageHeightPx.
                activity.mirrorView.setLayoutType(MirrorMode.TOPBOTTOM);
                // Two-panel templates stop after setFrame.
                activity.mirrorView.setFrame(null,activity.imageWidthPx,activity.imageHeightPx);
            } else if (((FrameInfo) baseTemplate).getName().equals("g2_1_2")) {
                activity.mirrorView.setLayoutType(MirrorMode.BOTTOMTOP);
                activity.mirrorView.setFrame(null,activity.imageWidthPx,activity.imageHeightPx);
            } else if (((FrameInfo) baseTemplate).getName().equals("g2_2")) {
                activity.mirrorView.setLayoutType(MirrorMode.LEFTRIGHT);
                activity.mirrorView.setFrame(null,activity.imageWidthPx,activity.imageHeightPx);
            } else if (((FrameInfo) baseTemplate).getName().equals("g2_2_2")) {
                activity.mirrorView.setLayoutType(MirrorMode.RIGHTLEFT);
                activity.mirrorView.setFrame(null,activity.imageWidthPx,activity.imageHeightPx);
            } else if (((FrameInfo) baseTemplate).getName().equals("g2_3")) {
                activity.mirrorView.setLayoutType(MirrorMode.LEFTBOTTOM);
                activity.mirrorView.setFrame(null,activity.imageWidthPx,activity.imageHeightPx);
            } else if (((FrameInfo) baseTemplate).getName().equals("g2_3_2")) {
                activity.mirrorView.setLayoutType(MirrorMode.TOPRIGHT);
                activity.mirrorView.setFrame(null,activity.imageWidthPx,activity.imageHeightPx);
            } else if (((FrameInfo) baseTemplate).getName().equals("g4_1")) {
                // Each four- and six-panel branch passes the same constant to setLayoutType and
                // setPictureImageBitmap; a new branch of this kind keeps the two in step.
                activity.mirrorView.setLayoutType(MirrorMode.FOURLEFTRIGHT);
                activity.mirrorView.setFrame(null,activity.imageWidthPx,activity.imageHeightPx);
                // Four- and six-panel templates also call setPictureImageBitmap with the same
                // mode, and always after setFrame.
                activity.mirrorView.setPictureImageBitmap(MirrorMode.FOURLEFTRIGHT);
            } else if (((FrameInfo) baseTemplate).getName().equals("g4_2")) {
                activity.mirrorView.setLayoutType(MirrorMode.FOURRIGHTLEFT);
                activity.mirrorView.setFrame(null,activity.imageWidthPx,activity.imageHeightPx);
                activity.mirrorView.setPictureImageBitmap(MirrorMode.FOURRIGHTLEFT);
            } else if (((FrameInfo) baseTemplate).getName().equals("g4_3")) {
                activity.mirrorView.setLayoutType(MirrorMode.FOURTOPBOTTOM);
                activity.mirrorView.setFrame(null,activity.imageWidthPx,activity.imageHeightPx);
                activity.mirrorView.setPictureImageBitmap(MirrorMode.FOURTOPBOTTOM);
            } else if (((FrameInfo) baseTemplate).getName().equals("g4_4")) {
                activity.mirrorView.setLayoutType(MirrorMode.FOURBOTTOMTOP);
                activity.mirrorView.setFrame(null,activity.imageWidthPx,activity.imageHeightPx);
                activity.mirrorView.setPictureImageBitmap(MirrorMode.FOURBOTTOMTOP);
            } else if (((FrameInfo) baseTemplate).getName().equals("g4_5")) {
                activity.mirrorView.setLayoutType(MirrorMode.FOURTOPTOP);
                activity.mirrorView.setFrame(null,activity.imageWidthPx,activity.imageHeightPx);
                activity.mirrorView.setPictureImageBitmap(MirrorMode.FOURTOPTOP);
            } else if (((FrameInfo) baseTemplate).getName().equals("g4_6")) {
                activity.mirrorView.setLayoutType(MirrorMode.FOURBOTTOMBOTTOM);
                activity.mirrorView.setFrame(null,activity.imageWidthPx,activity.imageHeightPx);
                activity.mirrorView.setPictureImageBitmap(MirrorMode.FOURBOTTOMBOTTOM);
            } else if (((FrameInfo) baseTemplate).getName().equals("g6_1_1")) {
                // g6_1_1 and g6_1_2 are the last names tested; any other name, such as "g6_2",
                // falls through with the layout left as it was.
                activity.mirrorView.setLayoutType(MirrorMode.SIXLEFTRIGHT);
                activity.mirrorView.setFrame(null,activity.imageWidthPx,activity.imageHeightPx);
                activity.mirrorView.setPictureImageBitmap(MirrorMode.SIXLEFTRIGHT);
            } else if (((FrameInfo) baseTemplate).getName().equals("g6_1_2")) {
                activity.mirrorView.setLayoutType(MirrorMode.SIXRIGHTLEFT);
                activity.mirrorView.setFrame(null,activity.imageWidthPx,activity.imageHeightPx);
                activity.mirrorView.setPictureImageBitmap(MirrorMode.SIXRIGHTLEFT);
            }
        }
    }
}
