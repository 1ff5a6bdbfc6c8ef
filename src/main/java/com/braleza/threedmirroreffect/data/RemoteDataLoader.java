package com.braleza.threedmirroreffect.data;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the app catalog for a list by HTTP GET and hands the reply to a callback.
 */
public class RemoteDataLoader {
    /**
     * Where the app catalog is served; the icon URLs of its lists start with it too.
     * -Dcatalog.url=http://127.0.0.1:PORT/ points it at another port.
     */
    public static String baseUrl = System.getProperty("catalog.url", "http://127.0.0.1:8765/");

    /**
     * GETs baseUrl + path (+ "?" + query when query is not empty). With async the request runs on a
     * new thread; without it, on the caller's, which must not be the UI thread. The callback is
     * called on that thread.
     */
    public static void load(final String query, final String path, boolean async, final RemoteDataCallback callback) {
        if (async) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    load(query, path, false, callback);
                }
            }).start();
            return;
        }
        int code;
        String body;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path
                    + (query.isEmpty() ? "" : "?" + query)).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            body = in == null ? "" : read(in);
            connection.disconnect();
        } catch (IOException e) {
            callback.onFailure(-1, e.toString());
            return;
        }
        if (code >= 200 && code < 300) {
            callback.onResponse(code, body);
        } else {
            callback.onFailure(code, body);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
