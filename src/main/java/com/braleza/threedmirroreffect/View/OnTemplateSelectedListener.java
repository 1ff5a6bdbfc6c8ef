/*
 * Notified with the material a user picks in MirrorBorderBarView.
 */
package com.braleza.threedmirroreffect.View;

public interface OnTemplateSelectedListener {
	void onSelected(BaseMaterialRes template);	
}
