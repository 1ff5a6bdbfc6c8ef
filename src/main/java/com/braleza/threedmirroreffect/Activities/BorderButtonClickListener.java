/*
 * Makes the border button a toggle among the toolbar buttons, then flips the border bar's
 * visibility.
 */
package com.braleza.threedmirroreffect.Activities;

import android.view.View;

class BorderButtonClickListener implements View.OnClickListener {
    final TemplateMirrorActivity activity;

    BorderButtonClickListener(TemplateMirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both branches call deselectAllButtons first. Only the button's new selected state
        // differs between them.
        if (this.activity.borderButton.isSelected()) {
            this.activity.deselectAllButtons();
            this.activity.borderButton.setSelected(false);
        } else {
            this.activity.deselectAllButtons();
            this.activity.borderButton.setSelected(true);
        }
        this.activity.toggleBorderBar();
    }
}
