/*
 * Implements TemplateBarViewListener with no overridden methods and keeps only a reference to the
 * mirror activity.
 */
package com.braleza.threedmirroreffect.Activities;

import com.braleza.threedmirroreffect.MirrorView.TemplateBarViewListener;

class TemplateMirrorViewListener implements TemplateBarViewListener {
    final TemplateMirrorActivity activity;

    TemplateMirrorViewListener(TemplateMirrorActivity activity) {
        this.activity = activity;
    }
}
