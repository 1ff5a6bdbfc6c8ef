/*
 * Empty listener type that TemplateBarView stores through setOnTemplateBarViewEventListener, with
 * no callbacks declared.
 */
package com.braleza.threedmirroreffect.MirrorView;

public interface TemplateBarViewListener {
}
