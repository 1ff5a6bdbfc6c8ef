/*
 * Material built from optional image layers (fill, background, border, thumbnail, bottom, top,
 * mask and shadow), each named by a path inside the APK assets. Setters only record the paths, and
 * each load method decodes its layer on demand through loadAsset using the inherited context, so
 * setContext must come first. A layer whose path was never set, or that fails to open, comes back
 * as null. Nothing is cached: every call decodes a new bitmap.
 */
package com.braleza.threedmirroreffect.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;

import java.io.IOException;
import java.io.InputStream;

public class LayeredMaterial extends BaseMaterial {
	/**
	 * Set to IMAGE by TemplateManager's border items and left null for its detailed items.
	 */
	private ContentType contentType;
	private String fillImage;
	private String backgroundImage;
	private String borderImage;
	private int width;
	private int height;
	private String thumb;
	private int padding;
	private int margin;
	
	private String bottomImage;
	private String topImage;
	
	
	private String maskImage;
	private FillMode fillMode = FillMode.NORMAL;
	private GradientDrawable.Orientation gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT;  
	private String shadowImage;
	
	/**
	 * Opens the asset, decodes it and closes the stream through try-with-resources. An IOException
	 * is printed and turns into null, and data BitmapFactory cannot decode also yields null.
	 */
	protected Bitmap loadAsset(Context context, String fn) {
		Bitmap bitmap = null;
		try (InputStream in = context.getAssets().open(fn)) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	
	public void setContentType(ContentType type) {
		this.contentType = type;
	}
	
	public void setFillImage(String content) {
		fillImage = content;
	}
	
	public void setBackgroundImage(String content) {
		this.backgroundImage = content;
	}
	
	public ContentType getContentType() {
		return contentType;
	}

	public void setBorderImage(String borderImage) {
		this.borderImage = borderImage;
	}

	public int getWidth() {
		return width;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public int getPadding() {
		return padding;
	}

	public void setBottomImage(String bottomImage) {
		this.bottomImage = bottomImage;
	}

	public int getHeight() {
		return height;
	}

	public void setTopImage(String topImage) {
		this.topImage = topImage;
	}

	public int getMargin() {
		return margin;
	}

	public void setMaskImage(String maskImage) {
		this.maskImage = maskImage;
	}
	
	/**
	 * A null path means the layer is absent, so callers get null rather than an exception.
	 */
	public Bitmap loadBottomImage() {
		if (bottomImage != null) {
			return loadAsset(context, bottomImage);
		}
		return null;
	}

	public void setShadowImage(String shadowImage) {
		this.shadowImage = shadowImage;
	}

	public Bitmap loadTopImage() {
		if (topImage != null) {
			return loadAsset(context, topImage);
		}
		return null;
	}

	public Bitmap loadMaskImage() {
		if (maskImage != null) {
			return loadAsset(context, maskImage);
		}
		return null;
	}

	public Bitmap loadShadowImage() {
		if (shadowImage != null) {
			return loadAsset(context, shadowImage);
		}
		return null;
	}

	public Bitmap loadFillImage() {
		if (fillImage != null) {
			return loadAsset(context, fillImage);
		}
		return null;
	}
	
	public Bitmap loadBorderImage() {
		if (borderImage != null) {
			return loadAsset(context, borderImage);
		}
		return null;
	}

	public Bitmap loadBackgroundImage() {
		if (backgroundImage != null) {
			return loadAsset(context, backgroundImage);
		}
		return null;
	}

	public Bitmap loadThumb() {
		if (thumb != null) {
			return loadAsset(context, thumb);
		}
		return null;
	}
	
}
