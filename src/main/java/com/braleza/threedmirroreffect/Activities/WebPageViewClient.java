package com.braleza.threedmirroreffect.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class WebPageViewClient extends WebViewClient {
    final WebActivity activity;

    WebPageViewClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Shows the WebView's error description as a short toast.
        Toast.makeText(this.activity, description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load http and https pages itself.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return false;
        }
        // Any other scheme is handed to an ACTION_VIEW intent, and the WebView does not load it.
        // With no app for that scheme, the link does nothing.
        try {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }
}
