/*
 * Layered material whose bitmap can also come from a previously downloaded file. loadBitmap
 * repeats the resource and asset branches of BaseMaterial and, for ONLINE, decodes the file found
 * by its own copy of the storage lookup, using the inherited context.
 */
package com.braleza.threedmirroreffect.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.braleza.threedmirroreffect.BitmapUtils;

import java.io.File;

public class CachedMaterial extends LayeredMaterial {
	
	private int opacity = 255;
	private int reflectionOffset = 0;
	private int paddingTop = 0;
	private int endOpacity = 255;
	private int paddingLeft = 0;
	private int rotation = 0;
	
	// Path of the downloaded file under files/material/<name>/<name>, or null if it is missing
	private String getCachedPath(Context context) {
		String path = context.getFilesDir().getAbsolutePath();
		
		File dir = new File(path + "/" + "material");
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
	 * An ONLINE material must have been downloaded first, since the lookup path matches the one
	 * BaseMaterial.download writes to.
	 */
	@Override
	public Bitmap loadBitmap() {
		Bitmap bitmap = null;
		if (source != null) {
			if (source == MaterialSource.RES) {
				bitmap = BitmapUtils.decodeResource(getResources(), getResId());
			} else if (source == MaterialSource.ASSERT) {
				bitmap = BitmapUtils.decodeAsset(getResources(), assetPath);
			} else if (source == MaterialSource.ONLINE) {
				
				bitmap = BitmapFactory.decodeFile(getCachedPath(context));
			}
			
		}
		return bitmap;
	}
	
	
}
