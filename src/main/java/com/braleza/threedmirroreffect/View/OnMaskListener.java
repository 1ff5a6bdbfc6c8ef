/*
 * Marker interface with no methods, stored by MirrorBorderBarView through setOnMask.
 */
package com.braleza.threedmirroreffect.View;

public interface OnMaskListener {

}
