package com.braleza.threedmirroreffect.Filters;

import com.braleza.threedmirroreffect.View.BaseMaterialRes;

/**
 * FilterView reports the tapped filter: the filter, its name, its position and its category.
 */
public interface FilterSelectCallback {
    void onFilterSelected(BaseMaterialRes filter, String name, int pos, int category);
}
