/*
 * Applies the tapped swatch's color to the text box and its preview, and keeps it in pendingColor
 * for the text sticker built later.
 */
package com.braleza.threedmirroreffect.Activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ColorItemClickListener implements AdapterView.OnItemClickListener {
    final ImageEditingActivity activity;
    final TextView previewText;

    ColorItemClickListener(ImageEditingActivity activity, TextView textView) {
        this.activity = activity;
        this.previewText = textView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item must be an Integer color, as ColorArrayAdapter's items are, or the cast throws.
        this.activity.pendingColor = ((Integer) parent.getItemAtPosition(position)).intValue();
        this.activity.textInput.setTextColor(this.activity.pendingColor);
        this.previewText.setTextColor(this.activity.pendingColor);
    }
}
