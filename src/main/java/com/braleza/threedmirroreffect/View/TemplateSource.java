/*
 * Counted, indexed access to templates, implemented by TemplateManager.
 */
package com.braleza.threedmirroreffect.View;

public interface TemplateSource {
	int getCount();
	BaseMaterialRes getTemplate(int index);
}
