/*
 * Template groups; TitleTemplateList tags all of its templates TITLE.
 */
package com.braleza.threedmirroreffect.View;

public enum TemplateCategory {
	TITLE, SCALE
}
