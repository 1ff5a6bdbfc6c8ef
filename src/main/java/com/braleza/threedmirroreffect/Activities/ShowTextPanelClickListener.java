package com.braleza.threedmirroreffect.Activities;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowTextPanelClickListener implements View.OnClickListener {
    final ImageEditingActivity activity;

    ShowTextPanelClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 0 is View.VISIBLE; opening the font list hides the color list and the keyboard.
        this.activity.fontListLayout.setVisibility(0);
        this.activity.colorListLayout.setVisibility(View.GONE);
        ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.textInput.getWindowToken(), 0);
    }
}
