/*
 * Hides the activity's message text once the mirror view reports it is active. A false report
 * leaves the message as it is, so nothing here shows it again.
 */
package com.braleza.threedmirroreffect.Activities;

import android.view.View;

import com.braleza.threedmirroreffect.MirrorView.OnActiveChangeListener;

class TemplateMirrorVisibilityListener implements OnActiveChangeListener {
    final TemplateMirrorActivity activity;

    TemplateMirrorVisibilityListener(TemplateMirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setActive(boolean b) {
        if (b) {
            // INVISIBLE, so the message keeps its layout space.
            this.activity.messageText.setVisibility(View.INVISIBLE);
        }
    }
}
