/*
 * TemplateBarView invokes this callback with a tapped template's icon bitmap, only when that
 * bitmap is not recycled, together with the template itself.
 */
package com.braleza.threedmirroreffect.MirrorView;

import android.graphics.Bitmap;

import com.braleza.threedmirroreffect.View.BaseMaterialRes;

public interface TemplateSelectListener {
    void onTemplateSelected(Bitmap bitmap, BaseMaterialRes templateInfo);
}
