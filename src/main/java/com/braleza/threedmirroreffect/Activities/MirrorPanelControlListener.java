/*
 * Turns numbered control actions from the effect bar into pan and zoom steps on the mirror view.
 */
package com.braleza.threedmirroreffect.Activities;

import com.braleza.threedmirroreffect.MirrorView.MirrorControlListener;

class MirrorPanelControlListener implements MirrorControlListener {
    /**
     * The activity's mirror view is reached through the toggle listener that created this object.
     */
    final MirrorPanelToggleListener toggleListener;

    MirrorPanelControlListener(MirrorPanelToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    @Override
    public void onControlAction(int action) {
        // Actions 1 to 4 pan by 10 along x or y: positive for 1 and 3, negative for 2 and 4.
        // Action 5 passes zoom 1.1 and action 6 passes 0.9. Any other code is ignored.
        if (action == 1) {
            this.toggleListener.activity.mirrorView.panBy(10.0f, 0.0f);
        } else if (action == 2) {
            this.toggleListener.activity.mirrorView.panBy(-10.0f, 0.0f);
        } else if (action == 3) {
            this.toggleListener.activity.mirrorView.panBy(0.0f, 10.0f);
        } else if (action == 4) {
            this.toggleListener.activity.mirrorView.panBy(0.0f, -10.0f);
        } else if (action == 5) {
            this.toggleListener.activity.mirrorView.setZoom(1.1f);
        } else if (action == 6) {
            this.toggleListener.activity.mirrorView.setZoom(0.9f);
        }
    }
}
