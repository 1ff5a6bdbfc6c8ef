/*
 * A Runnable that requests the exit screen's app list from the remote loader and hands the reply
 * to ExitAppListHandler.
 */
package com.braleza.threedmirroreffect.Activities;

import com.braleza.threedmirroreffect.data.RemoteDataLoader;

class ExitLoadTask implements Runnable {
    final ExitActivity activity;

    ExitLoadTask(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RemoteDataLoader.load("", "top_ten_photo_exit-1/10", false, new ExitAppListHandler(this));
    }
}
