package com.braleza.threedmirroreffect.Activities;

import android.view.View;
import android.widget.TextView;

import com.braleza.threedmirroreffect.R;

class TextAlignClickListener implements View.OnClickListener {
    final ImageEditingActivity activity;
    final TextView defaultTextStyle;

    TextAlignClickListener(ImageEditingActivity activity, TextView textView) {
        this.activity = activity;
        this.defaultTextStyle = textView;
    }

    /**
     * Cycles 0 to 1 to 2 to 0: right (5), left (3), then center (17). The icon shows the new
     * alignment.
     */
    @Override
    public void onClick(View view) {
        // Any other gravityIndex value matches no branch, so the click does nothing.
        if (this.activity.gravityIndex == 0) {
            this.activity.gravityIndex = 1;
            this.activity.gravityButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_align_right));
            this.activity.textInput.setGravity(5);
            // The preview follows textInput because the sticker later copies textInput's gravity.
            this.defaultTextStyle.setGravity(5);
        } else if (this.activity.gravityIndex == 1) {
            this.activity.gravityButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_align_left));
            this.activity.textInput.setGravity(3);
            this.defaultTextStyle.setGravity(3);
            this.activity.gravityIndex = 2;
        } else if (this.activity.gravityIndex == 2) {
            this.activity.gravityIndex = 0;
            this.activity.gravityButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_aligncenter));
            this.activity.textInput.setGravity(17);
            this.defaultTextStyle.setGravity(17);
        }
    }
}
