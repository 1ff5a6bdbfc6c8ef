/*
 * Callback interface that passes a boolean active flag through setActive.
 */
package com.braleza.threedmirroreffect.MirrorView;

public interface OnActiveChangeListener {
	public void setActive(boolean isActive);
}
