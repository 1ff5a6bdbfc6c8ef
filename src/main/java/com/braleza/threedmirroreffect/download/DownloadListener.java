package com.braleza.threedmirroreffect.download;

/**
 * Result of an ImageDownloader download, on the main thread.
 */
public interface DownloadListener {
    void onFailure(Exception exception);
    void onSuccess(String fn);
}
