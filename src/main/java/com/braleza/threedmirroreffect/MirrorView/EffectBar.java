/*
 * Hosts a ToolsView pinned to the bottom at 60 dp and acts as its controller, forwarding each
 * action code to controlListener when one is set.
 */
package com.braleza.threedmirroreffect.MirrorView;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.braleza.threedmirroreffect.BitmapUtils;
import com.braleza.threedmirroreffect.R;

/**
 * Bar holding a ToolsView; each tool button's code goes on to controlListener.
 */
public class EffectBar extends FrameLayout implements MirrorControlListener {
    public MirrorControlListener controlListener;
    private ToolsView toolsView;

    public EffectBar(Context context) {
        super(context);
        setBackgroundResource(R.color.mirror_bar_bg);
        toolsView = new ToolsView(context);
        // Routing through this bar lets controlListener be replaced or cleared without touching
        // the tools.
        toolsView.controller = this;
        addView(toolsView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                BitmapUtils.dip2px(context, 60), Gravity.BOTTOM));
    }

    @Override
    public void onControlAction(int action) {
        if (controlListener != null) {
            controlListener.onControlAction(action);
        }
    }

    /**
     * Detaches the tools, so later button presses reach nobody.
     */
    public void release() {
        if (toolsView != null) {
            toolsView.controller = null;
        }
        // After this, onControlAction finds no listener and does nothing.
        controlListener = null;
    }
}
