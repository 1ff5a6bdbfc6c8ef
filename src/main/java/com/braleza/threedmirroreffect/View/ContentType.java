/*
 * Kinds of material content; TemplateManager's border items use IMAGE.
 */
package com.braleza.threedmirroreffect.View;

public enum ContentType {
	IMAGE, NINE
}
