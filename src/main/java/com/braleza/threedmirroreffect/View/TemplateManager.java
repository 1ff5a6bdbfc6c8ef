/*
 * Fixed catalog of border templates held in memory and served by index. The constructor fills the
 * list once: a plain first entry followed by seventeen frame borders, eighteen items in all. Every
 * item is a CachedMaterial bound to this manager's context, so its layer load methods can open
 * assets without further setup.
 */
package com.braleza.threedmirroreffect.View;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TemplateManager implements TemplateSource {
	private Context context;
	/**
	 * Raw list; getTemplate casts each element back, which holds because only CachedMaterial items
	 * are added.
	 */
	private List items = new ArrayList();
	
	public TemplateManager (Context context) {
		this.context = context;
		loadBorders();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public BaseMaterialRes getTemplate(int index) {
		// Indexes follow insertion order from 0 to getCount()-1; anything outside throws
		// IndexOutOfBoundsException from ArrayList.
		return (BaseMaterialRes) items.get(index);
	}
	
	/**
	 * Border items get source ASSERT and an asset path, which makes isAvailable true and lets
	 * loadBitmap decode the frame; the thumb path goes to setFilePath.
	 */
	private LayeredMaterial createBorderItem(String name, String thumb, String asset) {
		LayeredMaterial item = new CachedMaterial();
		// The context is set first so later asset loads on this item work.
		item.setContext(context);
		item.setName(name);
		item.setSourceType(MaterialSource.ASSERT);
		item.setFilePath(thumb);
		// Separate from setSourceType: this is the field BaseMaterial checks in isAvailable and
		// loadBitmap.
		item.setSource(MaterialSource.ASSERT);
		item.setAssetPath(asset);
		item.setContentType(ContentType.IMAGE);
		
		return item;
	}
	
	/**
	 * Detailed items never call setSource, so source stays null: isAvailable reports them ready
	 * and loadBitmap returns null. The thumb argument becomes the file path while styleThumb
	 * becomes the layer thumbnail.
	 */
	private LayeredMaterial createDetailedItem(String name, String thumb, 
			String fillForegroundImage, String backgroundImage,
			String borderImage, String styleThumb, 
			String bottomImage, String topImage,
			String maskImage, String shadowImage
	) {
		LayeredMaterial item = new CachedMaterial();
		item.setContext(context);
		item.setName(name);
		item.setSourceType(MaterialSource.ASSERT);
		item.setFilePath(thumb);
		
		item.setFillImage(fillForegroundImage);
		item.setBackgroundImage(backgroundImage);
		
		item.setBorderImage(borderImage);
		item.setThumb(styleThumb);
		
		item.setBottomImage(bottomImage);
		item.setTopImage(topImage);
		
		item.setMaskImage(maskImage);
		item.setShadowImage(shadowImage);
		
		return item;
	}
		
	private void loadBorders () {
		
		// Null for every layer makes each load method of this entry return null.
		items.add(createDetailedItem("ori", "border/border00/icon.png", null, null, null, null, null, null, null, null));

		// Item names do not follow the frame numbers; only the thumb and asset file names run from
		// 1 to 17.
		items.add(createBorderItem("img_border_bd_s28", "border/scale/frame_thumb_1.png", "border/scale/frame1.png"));
		items.add(createBorderItem("img_border_bd_s29", "border/scale/frame_thumb_2.png", "border/scale/frame2.png"));
		items.add(createBorderItem("img_border_bd_s30", "border/scale/frame_thumb_3.png", "border/scale/frame3.png"));
		items.add(createBorderItem("img_border_bd_05", "border/scale/frame_thumb_4.png", "border/scale/frame4.png"));

		items.add(createBorderItem("img_border_bd_02", "border/scale/frame_thumb_5.png", "border/scale/frame5.png"));
		items.add(createBorderItem("img_border_bd_s20", "border/scale/frame_thumb_6.png", "border/scale/frame6.png"));
		items.add(createBorderItem("img_border_bd_s26", "border/scale/frame_thumb_7.png", "border/scale/frame7.png"));
		items.add(createBorderItem("img_border_bd_s27", "border/scale/frame_thumb_8.png", "border/scale/frame8.png"));

		items.add(createBorderItem("img_border_bd_s22", "border/scale/frame_thumb_9.png", "border/scale/frame9.png"));
		items.add(createBorderItem("img_border_bd_s21", "border/scale/frame_thumb_10.png", "border/scale/frame10.png"));
		items.add(createBorderItem("img_border_bd_24", "border/scale/frame_thumb_11.png", "border/scale/frame11.png"));
		items.add(createBorderItem("img_border_bd_03", "border/scale/frame_thumb_12.png", "border/scale/frame12.png"));

		items.add(createBorderItem("img_border_bd_s12", "border/scale/frame_thumb_13.png", "border/scale/frame13.png"));
		items.add(createBorderItem("img_border_bd_s19", "border/scale/frame_thumb_14.png", "border/scale/frame14.png"));
		items.add(createBorderItem("img_border_bd_s23", "border/scale/frame_thumb_15.png", "border/scale/frame15.png"));
		items.add(createBorderItem("img_border_bd_s24", "border/scale/frame_thumb_16.png", "border/scale/frame16.png"));

		items.add(createBorderItem("img_border_bd_s25", "border/scale/frame_thumb_17.png", "border/scale/frame17.png"));
	}
	
	
}
