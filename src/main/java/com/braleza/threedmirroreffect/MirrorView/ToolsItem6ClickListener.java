/*
 * Turns each click on its button into action 6 for the controller currently held by the given
 * ToolsView.
 */
package com.braleza.threedmirroreffect.MirrorView;

import android.view.View;

/**
 * Tool button 6: hands code 6 to the tools view's controller.
 */
class ToolsItem6ClickListener implements View.OnClickListener {
    final ToolsView toolsView;

    ToolsItem6ClickListener(ToolsView toolsView) {
        this.toolsView = toolsView;
    }

    @Override
    public void onClick(View v) {
        // With no controller set yet, the click is dropped.
        if (toolsView.controller != null) {
            toolsView.controller.onControlAction(6);
        }
    }
}
