/*
 * Click handler on the text editor that switches the option panel to the font list.
 */
package com.braleza.threedmirroreffect.Activities;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class FontStyleClickListener implements View.OnClickListener {
    final ImageEditingActivity activity;

    FontStyleClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opening the font list hides the color list and the keyboard.
        this.activity.fontListLayout.setVisibility(View.VISIBLE);
        // After a click only the font list is visible, the reverse of what
        // ColorButtonClickListener does; the keyboard is then hidden through textInput's window
        // token.
        this.activity.colorListLayout.setVisibility(View.GONE);
        ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.textInput.getWindowToken(), 0);
    }
}
