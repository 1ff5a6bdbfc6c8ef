package com.braleza.threedmirroreffect;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Reads a picked picture's URI from a result intent that carries it as an extra rather than as data.
 */
public class IntentUtils {
    public static Uri getUri(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return null;
        }
        Object value = extras.get(Intent.EXTRA_STREAM);
        if (value == null) {
            value = extras.get("uri");
        }
        if (value instanceof Uri) {
            return (Uri) value;
        }
        return value instanceof String ? Uri.parse((String) value) : null;
    }
}
