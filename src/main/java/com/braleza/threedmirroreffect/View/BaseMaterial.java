/*
 * Material that can come from app resources, APK assets or a downloaded file kept in app storage.
 * download saves the image to <filesDir>/material/<name>/<name>, the same path getCachedPath
 * checks. After a successful download, isAvailable reports an ONLINE material as ready, while
 * loadBitmap decodes only the resource and asset cases.
 */
package com.braleza.threedmirroreffect.View;

import android.content.Context;
import android.graphics.Bitmap;

import com.braleza.threedmirroreffect.BitmapUtils;
import com.braleza.threedmirroreffect.download.ImageDownloader;

import java.io.File;

public class BaseMaterial extends BaseMaterialRes {
	/**
	 * Drives both isAvailable and loadBitmap; left null, the material counts as available but
	 * decodes nothing.
	 */
	protected MaterialSource source;
	protected String assetPath;
	
	// Path of the downloaded file under files/material/<name>/<name>, or null if it is missing
	private String getCachedPath(Context context) {
		String path = context.getFilesDir().getAbsolutePath();
		
		File dir = new File(path + "/" + "material");
		// Creates the shared material folder as a side effect of a lookup, while the per-name
		// folder is only checked.
		if (!dir.exists()) {
			dir.mkdir();
		}
		
		dir = new File (path + "/" + "material" + "/" + getName());
		boolean ok = dir.exists();
		if (!ok) {
			return null;
		}
		
		String fn = path + "/" + "material" + "/" + getName() + "/" + getName();
		File file = new File(fn);
		if (file.exists()) {
			return fn;
		}
		
		return null;
	}
	
	/**
	 * With a null context the listener gets onError and nothing is written. Otherwise both folder
	 * levels are made first so the target file's parent exists, and the result reaches the
	 * listener through DownloadCallback.
	 */
	public void download(Context context, LoadListener listener) {
		if (context == null) {
			listener.onError();
			return ;
		}
		String path = context.getFilesDir().getAbsolutePath();
		
		File dir = new File(path + "/" + "material");
		if (!dir.exists()) {
			dir.mkdir();
		}
		
		dir = new File (path + "/" + "material" + "/" + getName());
		if (!dir.exists()) {
			dir.mkdir();
		}
		
		ImageDownloader downloader = new ImageDownloader();
		String fn = path + "/" + "material" + "/" + getName() + "/" + getName(); 
		downloader.download(context, getAssetPath(), fn, 
				new DownloadCallback(this, listener));
	}
	
	public void setSource(MaterialSource source) {
		this.source = source;
	}
	
	/**
	 * RES, ASSERT, CACHE and null count as ready without touching disk; ONLINE is ready only once
	 * the cached file exists, and any other value is not.
	 */
	public boolean isAvailable(Context context) {
		return (source == MaterialSource.RES || source == MaterialSource.ASSERT ||
				source == null ||
				source == MaterialSource.CACHE ||
				(source == MaterialSource.ONLINE && getCachedPath(context) != null));
	}
	
	public void setAssetPath(String path) {
		this.assetPath = path;
	}
	


	/**
	 * ONLINE, CACHE and null sources all return null here; CachedMaterial adds decoding of the
	 * downloaded file.
	 */
	public Bitmap loadBitmap() {
		Bitmap bitmap = null;
		if (source != null) {
			if (source == MaterialSource.RES) {
				bitmap = BitmapUtils.decodeResource(getResources(), getResId());
			} else if (source == MaterialSource.ASSERT) {
				bitmap = BitmapUtils.decodeAsset(getResources(), assetPath);
			}
		}
		return bitmap;
	}
	
	public String getAssetPath() {
		return assetPath;
	}
}
