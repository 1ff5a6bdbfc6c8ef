/*
 * Turns the typed text into a bitmap sticker. It styles a TextView with the chosen font, color and
 * alignment, snapshots it and passes the result through cropToAlpha. It then adds an ImageSticker
 * with that bitmap to the main frame, makes it the active label and closes the dialog. The bitmap
 * travels through the static AppConstants.textBitmap field.
 */
package com.braleza.threedmirroreffect.Activities;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.braleza.threedmirroreffect.StickerViewnew.ImageSticker;
import com.braleza.threedmirroreffect.utils.AppConstants;

class StickerAddClickListener implements View.OnClickListener {
    final ImageEditingActivity activity;
    final Dialog dialog;
    /**
     * This TextView serves as the render target for the text; its drawing cache supplies the
     * sticker image.
     */
    final TextView enteredText;

    StickerAddClickListener(ImageEditingActivity activity, TextView textView, Dialog dialog) {
        this.activity = activity;
        this.enteredText = textView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // matches("") is true only for an empty string, so text made only of spaces passes this
        // check.
        if (this.activity.textInput.getText().toString().matches("")) {
            Toast.makeText(this.activity, "Please enter text First", Toast.LENGTH_SHORT).show();
            return;
        }
        // The keyboard is hidden here through the tapped view's window token, and again after the
        // snapshot through the text box's token.
        this.activity.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        String text = this.activity.textInput.getText().toString();
        if (text.isEmpty()) {
            Toast.makeText(this.activity, "text empty", Toast.LENGTH_SHORT).show();
        } else {
            this.enteredText.setText(text);
            this.enteredText.setTypeface(this.activity.typeface);
            this.enteredText.setTextColor(this.activity.pendingColor);
            this.enteredText.setGravity(this.activity.textInput.getGravity());
            ImageView imageTextView = new ImageView(this.activity);
            // The cache must be built before getDrawingCache is read, and it is turned off only
            // after the bitmap has been copied out.
            this.enteredText.buildDrawingCache();
            imageTextView.setImageBitmap(this.enteredText.getDrawingCache());
            // AppConstants.textBitmap is static shared state, which the next sticker overwrites.
            AppConstants.textBitmap = ImageEditingActivity.viewToBitmap(imageTextView);
            AppConstants.textBitmap = this.activity.cropToAlpha(AppConstants.textBitmap);
            this.enteredText.setDrawingCacheEnabled(false);
            ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.textInput.getWindowToken(), 0);
        }
        // This runs on both branches. After the empty-text branch, textBitmap still holds whatever
        // an earlier call left there, which may be null.
        ImageSticker textSticker = new ImageSticker(this.activity);
        textSticker.setBitmap(AppConstants.textBitmap);
        this.activity.mainFrame.addView(textSticker, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // Order in addedViews follows stacking, with the last entry at the front, as
        // onBringToFront relies on.
        this.activity.addedViews.add(textSticker);
        // StickerEventHandler later swaps activeLabel when another label is chosen for editing.
        this.activity.setActiveLabel(textSticker);
        textSticker.setOperationListener(new StickerEventHandler(this, textSticker));
        this.dialog.dismiss();
    }
}
