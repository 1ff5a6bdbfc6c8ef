/*
 * Attaches a ready adapter to the exit screen's app list, wrapped as a Runnable so the view change
 * can be queued to the thread that runs it.
 */
package com.braleza.threedmirroreffect.Activities;

import com.braleza.threedmirroreffect.adapters.ExitAppAdapter;

class ExitAdapterAssigner implements Runnable {
    final ExitAppAdapter adapter;
    final ExitActivity activity;

    ExitAdapterAssigner(ExitActivity activity, ExitAppAdapter exitAppAdapter) {
        this.activity = activity;
        this.adapter = exitAppAdapter;
    }

    @Override
    public void run() {
        this.activity.appListView.setAdapter(this.adapter);
    }
}
