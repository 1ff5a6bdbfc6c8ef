/*
 * OK handler for the vignette colour picker that stores the last selected colour in the static
 * ImageEditingActivity.confirmedVignetteColor.
 */
package com.braleza.threedmirroreffect.Activities;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

class VignetteColorOkListener implements ColorPickerClickListener {

    final ImageEditingActivity activity;

    VignetteColorOkListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] colors) {
        ImageEditingActivity.confirmedVignetteColor = lastSelectedColor;
        // Each non-null entry of colors becomes an uppercase hex line after a "Color List:"
        // header, e.g. -16711936 gives "#FF00FF00"; null entries are skipped.
        String msg = null;
        if (colors != null) {
            for (Integer color : colors) {
                if (color != null) {
                    if (msg == null) {
                        msg = "Color List:";
                    }
                    msg = msg + "\r\n" + "#" + Integer.toHexString(color).toUpperCase();
                }
            }
        }
    }
}
