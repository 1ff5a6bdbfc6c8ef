package com.braleza.threedmirroreffect.MirrorView;

/**
 * Told when the user moves or zooms the source pane's picture.
 */
public interface MirrorStateCallback {
    void onChanged(int mirrorState);
}
