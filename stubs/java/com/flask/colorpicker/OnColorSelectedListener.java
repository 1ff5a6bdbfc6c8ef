// Stand-in for the colour-selected listener of the QuadFlask colour-picker library
// (com.flask.colorpicker.OnColorSelectedListener): told the colour each time the user picks one.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
