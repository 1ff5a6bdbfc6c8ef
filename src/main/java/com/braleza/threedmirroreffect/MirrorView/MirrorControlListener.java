package com.braleza.threedmirroreffect.MirrorView;

/**
 * Receives the code of the tool button pressed in ToolsView: 1 to 6 for buttons 1 to 6.
 */
public interface MirrorControlListener {
    void onControlAction(int action);
}
