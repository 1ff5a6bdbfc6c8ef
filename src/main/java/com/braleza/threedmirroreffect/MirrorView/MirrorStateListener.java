/*
 * Adapts MirrorStateCallback to one MirrorView. Any state change, whatever its value, marks the
 * view's mirrorListener active, and nothing happens while that listener is null.
 */
package com.braleza.threedmirroreffect.MirrorView;

class MirrorStateListener
        implements MirrorStateCallback {

    // ========================================
    // field

    final MirrorView mirrorView;

    // ========================================
    // constructor

    MirrorStateListener(MirrorView mirrorView)
    {
        super();
        this.mirrorView = mirrorView;
    }

    // ========================================
    // methods

    @Override
    public void onChanged(int mirrorState)
    {
        if (mirrorView.mirrorListener != null)
            mirrorView.mirrorListener.setActive(true);
        return;
    }
}
