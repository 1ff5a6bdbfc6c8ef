/*
 * Captures an AppListAdapter at construction and, when run, sets it on MainActivity's storeList,
 * so the list shows that adapter's items from then on.
 */
package com.braleza.threedmirroreffect.Activities;

import com.braleza.threedmirroreffect.adapters.AppListAdapter;

class SetAdapterRunnable implements Runnable {
    final MainActivity activity;
    final AppListAdapter adapter;

    SetAdapterRunnable(MainActivity mainActivity, AppListAdapter appListAdapter) {
        activity = mainActivity;
        adapter = appListAdapter;
    }
    @Override
    public void run() {
        activity.storeList.setAdapter(adapter);
    }
}
