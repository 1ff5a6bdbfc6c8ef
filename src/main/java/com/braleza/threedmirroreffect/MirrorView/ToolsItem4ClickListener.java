/*
 * Turns each click on its button into action 4 for the controller currently held by the given
 * ToolsView.
 */
package com.braleza.threedmirroreffect.MirrorView;

import android.view.View;

/**
 * Tool button 4: hands code 4 to the tools view's controller.
 */
class ToolsItem4ClickListener implements View.OnClickListener {
    final ToolsView toolsView;

    ToolsItem4ClickListener(ToolsView toolsView) {
        this.toolsView = toolsView;
    }

    @Override
    public void onClick(View v) {
        // With no controller set yet, the click is dropped.
        if (toolsView.controller != null) {
            toolsView.controller.onControlAction(4);
        }
    }
}
