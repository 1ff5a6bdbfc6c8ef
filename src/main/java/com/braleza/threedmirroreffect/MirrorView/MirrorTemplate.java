package com.braleza.threedmirroreffect.MirrorView;

import com.braleza.threedmirroreffect.View.LayeredMaterial;
import com.braleza.threedmirroreffect.View.TemplateCategory;

/**
 * A title background template: a layered material whose fill image is an asset, in a category.
 */
public class MirrorTemplate extends LayeredMaterial {
    private TemplateCategory category;

    public void setCategory(TemplateCategory category) {
        this.category = category;
    }
}
