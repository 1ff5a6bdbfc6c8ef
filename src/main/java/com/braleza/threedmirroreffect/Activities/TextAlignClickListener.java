/*
 * Steps the alignment of the text box and its preview together on each tap, tracking the step in
 * the activity's gravityIndex and swapping the button icon to match.
 */
package com.braleza.threedmirroreffect.Activities;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.braleza.threedmirroreffect.R;

class TextAlignClickListener implements View.OnClickListener {
    final ImageEditingActivity activity;
    final TextView previewText;

    TextAlignClickListener(ImageEditingActivity activity, TextView textView) {
        this.activity = activity;
        this.previewText = textView;
    }

    /**
     * Cycles 0 to 1 to 2 to 0: right, left, then center. The icon shows the new
     * alignment.
     */
    @Override
    public void onClick(View view) {
        // Any other gravityIndex value matches no branch, so the click does nothing.
        if (this.activity.gravityIndex == 0) {
            // Some branches set the index before the view updates and one sets it after; nothing
            // reads it in between, so the order has no effect.
            this.activity.gravityIndex = 1;
            this.activity.gravityButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_align_right));
            // StickerAddClickListener copies textInput's gravity onto the rendered text, so this
            // alignment carries into the sticker.
            this.activity.textInput.setGravity(Gravity.RIGHT);
            this.previewText.setGravity(Gravity.RIGHT);
        } else if (this.activity.gravityIndex == 1) {
            this.activity.gravityButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_align_left));
            this.activity.textInput.setGravity(Gravity.LEFT);
            this.previewText.setGravity(Gravity.LEFT);
            this.activity.gravityIndex = 2;
        } else if (this.activity.gravityIndex == 2) {
            this.activity.gravityIndex = 0;
            this.activity.gravityButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_aligncenter));
            this.activity.textInput.setGravity(Gravity.CENTER);
            this.previewText.setGravity(Gravity.CENTER);
        }
    }
}
