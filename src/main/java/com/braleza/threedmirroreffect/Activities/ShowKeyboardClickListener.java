/*
 * Shows the soft keyboard for the text box and closes both the font and color lists, the reverse
 * of ColorButtonClickListener.
 */
package com.braleza.threedmirroreffect.Activities;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardClickListener implements View.OnClickListener {
    final ImageEditingActivity activity;

    ShowKeyboardClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((InputMethodManager) this.activity.getSystemService("input_method")).showSoftInput(this.activity.textInput, InputMethodManager.SHOW_FORCED);
        this.activity.fontListLayout.setVisibility(View.GONE);
        this.activity.colorListLayout.setVisibility(View.GONE);
    }
}
