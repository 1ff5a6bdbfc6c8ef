package com.braleza.threedmirroreffect.Activities;

import android.view.View;

class MirrorRefreshClickListener implements View.OnClickListener {
    final TemplateMirrorActivity activity;

    MirrorRefreshClickListener(TemplateMirrorActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes every bar and clears button selection; nothing else is touched here.
     */
    @Override
    public void onClick(View arg0) {
        this.activity.hideAllBars();
        this.activity.deselectAllButtons();
    }
}
