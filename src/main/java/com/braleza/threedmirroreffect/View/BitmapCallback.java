/*
 * Receives a bitmap once loaded, through one callback method.
 */
package com.braleza.threedmirroreffect.View;

import android.graphics.Bitmap;

public interface BitmapCallback {
	void onBitmapLoaded(Bitmap bitmap);
}
