/*
 * When run, requests the remote app list and passes the reply to a JsonResponseCallback, which
 * fills AppDataStore and refreshes MainActivity's list.
 */
package com.braleza.threedmirroreffect.Activities;

import com.braleza.threedmirroreffect.data.RemoteDataLoader;

class FetchDataRunnable implements Runnable {
    final MainActivity activity;

    FetchDataRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        RemoteDataLoader.load("", "top_ten_photo_spalsh-1/10", false, new JsonResponseCallback(this));
    }
}
