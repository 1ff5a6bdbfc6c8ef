// Stand-in for the OK-button listener of a colour-picker dialog library (shipped under the
// obfuscated name com.b.a.a.a): gets the dialog, the picked colour and the dialog's colours.
package com.b.a.a;

import android.content.DialogInterface;

public interface a_2 {
    void a(DialogInterface dialog, int color, Integer[] colors);
}
