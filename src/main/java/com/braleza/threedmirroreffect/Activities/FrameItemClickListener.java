/*
 * Sets the frame overlay image from the tapped row of the frame list.
 */
package com.braleza.threedmirroreffect.Activities;

import android.view.View;
import android.widget.AdapterView;

class FrameItemClickListener implements AdapterView.OnItemClickListener {
    final ImageEditingActivity activity;

    FrameItemClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 clears the overlay and its entry is never read. Any other row loads that
        // FrameItem's drawable, so frameItems must hold a FrameItem at each tapped index.
        if (position == 0) {
            this.activity.frameView.setImageDrawable(null);
        } else {
            this.activity.frameView.setImageResource(((FrameItem) this.activity.frameItems.get(position)).getImageResId());
        }
    }
}
