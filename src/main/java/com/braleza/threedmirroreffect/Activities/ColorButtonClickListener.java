package com.braleza.threedmirroreffect.Activities;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ColorButtonClickListener implements View.OnClickListener {
    final ImageEditingActivity activity;

    ColorButtonClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.textInput.getWindowToken(), 0);
        // The color list opens once the keyboard is hidden, and the font list closes.
        this.activity.colorListLayout.setVisibility(View.VISIBLE);
        this.activity.fontListLayout.setVisibility(View.GONE);
    }
}
