/*
 * Implements OnMaskListener for TemplateMirrorActivity, keeping a reference to the activity but
 * overriding no methods of its own.
 */
package com.braleza.threedmirroreffect.Activities;

import com.braleza.threedmirroreffect.View.OnMaskListener;

class TemplateFilterListener implements OnMaskListener {
    final TemplateMirrorActivity activity;

    TemplateFilterListener(TemplateMirrorActivity templateMirrorActivity) {
        activity = templateMirrorActivity;
    }
}
