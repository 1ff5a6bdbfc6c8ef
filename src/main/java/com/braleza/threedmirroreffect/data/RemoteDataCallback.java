package com.braleza.threedmirroreffect.data;

/**
 * Receives the reply of a RemoteDataLoader request: the HTTP status code and the body.
 */
public interface RemoteDataCallback {
    void onResponse(int code, String response);

    /** A status other than 2xx, or -1 with the error message when the server could not be reached. */
    void onFailure(int code, String response);
}
