/*
 * Selects the sticker button after hiding the tool bars and clearing the other selections; unlike
 * the border toggle, a second tap keeps it selected.
 */
package com.braleza.threedmirroreffect.Activities;

import android.view.View;

class StickerButtonClickListener implements View.OnClickListener {
    final TemplateMirrorActivity activity;

    StickerButtonClickListener(TemplateMirrorActivity activity) {
        this.activity = activity;
    }

    private void updateSelection() {
    }

    @Override
    public void onClick(View v) {
        this.activity.hideAllBars();
        updateSelection();
        this.activity.deselectAllButtons();
        this.activity.stickerButton.setSelected(true);
    }
}
