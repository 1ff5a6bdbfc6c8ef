package com.braleza.threedmirroreffect.MirrorView;

/**
 * Receives the view's new size and its old size.
 */
public interface OnRegionChangeListener {
	public void setRegion(int width, int height, int oldWidth, int oldHeight);
}
