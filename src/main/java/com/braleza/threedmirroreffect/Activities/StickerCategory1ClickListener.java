/*
 * Switches the sticker grid to set A. It empties the shared stickerList, refills it through
 * loadStickerSetA and gives the grid a new adapter over that list.
 */
package com.braleza.threedmirroreffect.Activities;

import android.view.View;
import android.widget.GridView;

import com.braleza.threedmirroreffect.adapters.ImageGridAdapter;

class StickerCategory1ClickListener implements View.OnClickListener {
    final ImageEditingActivity activity;
    final GridView grid;

    StickerCategory1ClickListener(ImageEditingActivity activity, GridView gridView) {
        this.activity = activity;
        this.grid = gridView;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.stickerList.clear();
        this.activity.loadStickerSetA();
        // The new adapter is stored on the activity and replaces the one from any earlier category
        // tap.
        this.activity.stickerAdapter = new ImageGridAdapter(this.activity.getApplicationContext(), this.activity.stickerList);
        this.grid.setAdapter(this.activity.stickerAdapter);
    }
}
