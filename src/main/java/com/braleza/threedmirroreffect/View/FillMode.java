/*
 * Fill styles for a layered material; LayeredMaterial starts at NORMAL.
 */
package com.braleza.threedmirroreffect.View;

public enum FillMode {
	NORMAL, GRADIENT, BGIMAGE
}
