/*
 * Toggles the move panel. A tap always hides the tool bars. If the move button was already
 * selected, the tap only deselects it. Otherwise it builds an effect bar wired to
 * MirrorPanelControlListener, docks the bar at the toolbar's bottom, selects the move button and
 * refreshes the shown size.
 */
package com.braleza.threedmirroreffect.Activities;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.braleza.threedmirroreffect.BitmapUtils;
import com.braleza.threedmirroreffect.MirrorView.EffectBar;

public class MirrorPanelToggleListener implements View.OnClickListener {
    final TemplateMirrorActivity activity;

    protected MirrorPanelToggleListener(TemplateMirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.hideAllBars();
        // hideAllBars has already run at this point, so the deselect path closes the panel without
        // touching the effect bar.
        if (this.activity.moveButton.isSelected()) {
            this.activity.deselectAllButtons();
            this.activity.moveButton.setSelected(false);
            return;
        }
        // A new EffectBar is built on each opening and replaces whatever the field held before.
        this.activity.effectBar = new EffectBar(this.activity);
        this.activity.effectBar.controlListener = new MirrorPanelControlListener(this);
        ((RelativeLayout.LayoutParams) this.activity.toolbar.getLayoutParams()).bottomMargin = BitmapUtils.dpToPx(this.activity, this.activity.toolbarMargin);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) this.activity.effectBar.getLayoutParams();
        // A bar that is not yet attached has no params, so full-size ones are created; gravity
        // BOTTOM then pins the bar to the toolbar's lower edge.
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
        lp.gravity = Gravity.BOTTOM;
        if (this.activity.toolbar.indexOfChild(this.activity.effectBar) < 0) {
            this.activity.toolbar.addView(this.activity.effectBar, lp);
        }
        this.activity.deselectAllButtons();
        this.activity.moveButton.setSelected(true);
        this.activity.updateShowSize();
    }
}
