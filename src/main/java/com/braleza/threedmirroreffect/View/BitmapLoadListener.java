/*
 * Single callback reporting a loaded material with its content path, result code and id.
 */
package com.braleza.threedmirroreffect.View;

public interface BitmapLoadListener {
	/**
	 * 素材加载完成
	 */
	void onBitmapLoaded(BaseMaterialRes m,String contentFilePath,int ret,int id);
}
