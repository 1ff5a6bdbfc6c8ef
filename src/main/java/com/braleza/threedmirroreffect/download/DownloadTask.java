/*
 * Runs one download off the main thread through ImageDownloader.copy, then posts the outcome (the
 * file name, or the exception copy threw) to the handler as a DownloadResult, so the listener
 * hears it on the handler's thread.
 */
package com.braleza.threedmirroreffect.download;

import android.content.Context;
import android.os.Handler;

/**
 * The background work of one ImageDownloader download.
 */
class DownloadTask implements Runnable {
    final Context context;
    final String address;
    final String fn;
    final DownloadListener listener;
    final Handler handler;

    DownloadTask(Context context, String address, String fn, DownloadListener listener, Handler handler) {
        this.context = context;
        this.address = address;
        this.fn = fn;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        Exception failure = null;
        try {
            ImageDownloader.copy(context, address, fn);
        } catch (Exception e) {
            failure = e;
        }
        // This is posted whether or not copy threw; a null failure is what DownloadResult reads as
        // success.
        handler.post(new DownloadResult(listener, fn, failure));
    }
}
