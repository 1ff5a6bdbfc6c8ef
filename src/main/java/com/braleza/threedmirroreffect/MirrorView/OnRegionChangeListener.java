package com.braleza.threedmirroreffect.MirrorView;

/**
 * Receives a rectangle as its four edges, in left, top, right, bottom order.
 */
public interface OnRegionChangeListener {
	public void setRegion(int left, int top, int right, int bottom);
}
