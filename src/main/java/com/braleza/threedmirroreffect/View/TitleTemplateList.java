/*
 * Builds a fixed list of six MirrorTemplate title backgrounds from asset paths. Each entry passes
 * the same path as both file path and fill image, and entries 05 and 06 reuse the images of 03 and
 * 04.
 */
package com.braleza.threedmirroreffect.View;

import android.content.Context;

import com.braleza.threedmirroreffect.MirrorView.MirrorTemplate;

import java.util.ArrayList;
import java.util.List;

public class TitleTemplateList {
	Context context;
	List items = new ArrayList();
	
	public TitleTemplateList (Context context) {
		this.context = context;
		
		items.add(createTemplate("01", TemplateCategory.TITLE, "bg/01.png", "bg/01.png"));
		items.add(createTemplate("02", TemplateCategory.TITLE, "bg/02.png", "bg/02.png"));
		items.add(createTemplate("03", TemplateCategory.TITLE, "bg/03.png", "bg/03.png"));
		items.add(createTemplate("04", TemplateCategory.TITLE, "bg/04.png", "bg/04.png"));
		items.add(createTemplate("05", TemplateCategory.TITLE, "bg/03.png", "bg/03.png"));
		items.add(createTemplate("06", TemplateCategory.TITLE, "bg/04.png", "bg/04.png"));
		
	}
	
	/**
	 * Sets both source type and source to ASSERT and tags the category; being protected, it can be
	 * overridden, and the constructor calls it for every entry.
	 */
	protected MirrorTemplate createTemplate(String name, TemplateCategory category, String path,
			String asset) {
		MirrorTemplate template = new MirrorTemplate();

		template.setName(name);
		template.setFilePath(path);
		template.setSourceType(MaterialSource.ASSERT);
		template.setFillImage(asset);
		template.setSource(MaterialSource.ASSERT);

		template.setCategory(category);
		return template;

	}
	
}
