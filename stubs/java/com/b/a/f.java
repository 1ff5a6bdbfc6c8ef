// Stand-in for the wheel-type enum of a colour-picker dialog library (shipped under the obfuscated
// name com.b.a.f). FLOWER draws the swatches as round petals.
package com.b.a;

public enum f {
    FLOWER
}
