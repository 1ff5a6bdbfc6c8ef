/*
 * Receives color picker selections on behalf of the image editing activity; each selected color
 * arrives as an int.
 */
package com.braleza.threedmirroreffect.Activities;

import com.flask.colorpicker.OnColorSelectedListener;

class ValueChangeListener implements OnColorSelectedListener {

    final ImageEditingActivity activity;

    ValueChangeListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int value) {
    }
}
