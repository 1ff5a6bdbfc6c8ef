package com.braleza.threedmirroreffect.download;

/**
 * Tells the listener how a download ended; runs on the main thread.
 */
class DownloadResult implements Runnable {
    final DownloadListener listener;
    final String fn;
    final Exception failure;

    DownloadResult(DownloadListener listener, String fn, Exception failure) {
        this.listener = listener;
        this.fn = fn;
        this.failure = failure;
    }

    @Override
    public void run() {
        if (failure != null) {
            listener.onFailure(failure);
        } else {
            listener.onSuccess(fn);
        }
    }
}
