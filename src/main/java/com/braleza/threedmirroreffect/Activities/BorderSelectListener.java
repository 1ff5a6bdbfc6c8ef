/*
 * Draws the border picked in the border list onto the mirror view, and first records the list's
 * selected position on the activity.
 */
package com.braleza.threedmirroreffect.Activities;

import com.braleza.threedmirroreffect.StyleInstaMirrorApplication;
import com.braleza.threedmirroreffect.View.BaseMaterialRes;
import com.braleza.threedmirroreffect.View.LayeredMaterial;
import com.braleza.threedmirroreffect.View.OnTemplateSelectedListener;

class BorderSelectListener implements OnTemplateSelectedListener {
    final TemplateMirrorActivity activity;

    BorderSelectListener(TemplateMirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(BaseMaterialRes selected) {
        // The position is saved before the null check, so it stays current even when the method
        // returns early.
        this.activity.borderSelectPos = this.activity.borderView.getSelectPos();
        // With no mirror view left, as after the screen is destroyed, there is nothing to draw on.
        if (this.activity.mirrorView == null) {
            return;
        }
        // A null pick passes no frame image. Any other pick must be a LayeredMaterial, or the cast
        // throws ClassCastException. Both paths pass the application-wide borderOption.
        if (selected == null) {
            this.activity.mirrorView.setFrameImage(null, StyleInstaMirrorApplication.borderOption);
        } else {
            this.activity.mirrorView.setFrameImage((LayeredMaterial) selected, StyleInstaMirrorApplication.borderOption);
        }
    }
}
