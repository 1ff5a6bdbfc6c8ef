/*
 * Acts as the close control: one tap hides the activity's tool bars and clears which toolbar
 * button is selected.
 */
package com.braleza.threedmirroreffect.Activities;

import android.view.View;

class CloseBarsClickListener implements View.OnClickListener {
    final TemplateMirrorActivity activity;

    CloseBarsClickListener(TemplateMirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.hideAllBars();
        this.activity.deselectAllButtons();
    }
}
