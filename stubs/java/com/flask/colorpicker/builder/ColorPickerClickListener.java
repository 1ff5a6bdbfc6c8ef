// Stand-in for the OK-button listener of the QuadFlask colour-picker dialog
// (com.flask.colorpicker.builder.ColorPickerClickListener): gets the dialog, the picked colour and
// the dialog's colours.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors);
}
