/*
 * Loads the font asset for the tapped row and sets it on both the text box and its preview. The
 * font is also kept in typeface for the text sticker built later.
 */
package com.braleza.threedmirroreffect.Activities;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class FontItemClickListener implements AdapterView.OnItemClickListener {
    final ImageEditingActivity activity;
    /**
     * This preview label mirrors the input's font, so both show the choice at once.
     */
    final TextView previewText;

    FontItemClickListener(ImageEditingActivity activity, TextView textView) {
        this.activity = activity;
        this.previewText = textView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // fontNames must line up with the list rows; createFromAsset throws if the asset is
        // missing.
        this.activity.typeface = Typeface.createFromAsset(this.activity.getAssets(), this.activity.fontNames[position]);
        // A new Typeface is created on every tap, even when the same row is tapped again.
        this.activity.textInput.setTypeface(this.activity.typeface);
        this.previewText.setTypeface(this.activity.typeface);
    }
}
