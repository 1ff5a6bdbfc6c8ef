/*
 * Applies a filter chosen in the activity's filter view to the mirror view and records the
 * position it was chosen at.
 */
package com.braleza.threedmirroreffect.Activities;

import com.braleza.threedmirroreffect.Filters.Filter;
import com.braleza.threedmirroreffect.Filters.FilterSelectCallback;
import com.braleza.threedmirroreffect.View.BaseMaterialRes;

class FilterSelectListener implements FilterSelectCallback {
    final TemplateMirrorActivity activity;

    FilterSelectListener(TemplateMirrorActivity templateMirrorActivity) {
        activity = templateMirrorActivity;
    }

    @Override
    public void onFilterSelected(BaseMaterialRes baseFilter, String name, int pos, int category) {
        // A null selection is ignored, so neither the stored position nor the current filter
        // changes.
        if(baseFilter!=null)
        {
            activity.filterSelectPos = activity.filterView.getSelectPos();
            activity.mirrorView.setFilter((Filter) baseFilter);

        }

    }
}
