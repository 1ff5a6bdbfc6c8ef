/*
 * Turns each click on its button into action 3 for the controller currently held by the given
 * ToolsView.
 */
package com.braleza.threedmirroreffect.MirrorView;

import android.view.View;

/**
 * Tool button 3: hands code 3 to the tools view's controller.
 */
class ToolsItem3ClickListener implements View.OnClickListener {
    final ToolsView toolsView;

    ToolsItem3ClickListener(ToolsView toolsView) {
        this.toolsView = toolsView;
    }

    @Override
    public void onClick(View v) {
        // With no controller set yet, the click is dropped.
        if (toolsView.controller != null) {
            toolsView.controller.onControlAction(3);
        }
    }
}
