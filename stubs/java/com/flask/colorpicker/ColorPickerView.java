// Stand-in for the colour wheel view of the QuadFlask colour-picker library
// (com.flask.colorpicker.ColorPickerView): only its wheel-type enum, whose FLOWER draws the
// swatches as round petals.
package com.flask.colorpicker;

public class ColorPickerView {
    public enum WHEEL_TYPE {
        FLOWER
    }
}
