package com.braleza.threedmirroreffect.View2;

import android.database.DataSetObserver;

/**
 * Rebuilds the list's item views when its adapter's data changes.
 */
class AdapterObserver extends DataSetObserver {
    final HorizontalListView listView;

    AdapterObserver(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        listView.onDataChanged();
    }

    @Override
    public void onInvalidated() {
        listView.onDataChanged();
    }
}
