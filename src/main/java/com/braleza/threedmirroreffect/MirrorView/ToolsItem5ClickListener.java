/*
 * Turns each click on its button into action 5 for the controller currently held by the given
 * ToolsView.
 */
package com.braleza.threedmirroreffect.MirrorView;

import android.view.View;

/**
 * Tool button 5: hands code 5 to the tools view's controller.
 */
class ToolsItem5ClickListener implements View.OnClickListener {
    final ToolsView toolsView;

    ToolsItem5ClickListener(ToolsView toolsView) {
        this.toolsView = toolsView;
    }

    @Override
    public void onClick(View v) {
        // With no controller set yet, the click is dropped.
        if (toolsView.controller != null) {
            toolsView.controller.onControlAction(5);
        }
    }
}
