package com.braleza.threedmirroreffect.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Saves a picture to a file on a background thread: from its URL, or from the app's assets when
 * the address has no scheme. The listener hears the result on the main thread.
 */
public class ImageDownloader {
    public void download(Context context, String address, String fn, DownloadListener listener) {
        Context appContext = context.getApplicationContext();
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new DownloadTask(appContext, address, fn, listener, handler)).start();
    }

    static void copy(Context context, String address, String fn) throws IOException {
        try (InputStream in = address.contains("://") ? new URL(address).openStream() : context.getAssets().open(address);
             OutputStream out = new FileOutputStream(fn)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
