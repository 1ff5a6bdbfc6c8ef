package com.braleza.threedmirroreffect.MirrorView;

import android.graphics.Bitmap;

import com.braleza.threedmirroreffect.View.BaseMaterialRes;

/**
 * MirrorBar reports the tapped 3D shape with its icon.
 */
public interface MirrorSelectCallback {
    void onMirrorSelected(Bitmap bitmap, BaseMaterialRes shape);
}
