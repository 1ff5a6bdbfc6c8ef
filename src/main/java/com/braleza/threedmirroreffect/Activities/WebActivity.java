/*
 * Shows a fixed web page in the WebView from the activity_web layout when the activity is created.
 * JavaScript and windows opened by scripts are enabled before loading, and a WebPageViewClient
 * bound to this activity handles the page's navigation events.
 */
package com.braleza.threedmirroreffect.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.braleza.threedmirroreffect.R;

public class WebActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        this.webView = (WebView) findViewById(R.id.wvPrivacyPolicy);
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.setWebViewClient(new WebPageViewClient(this));
        this.webView.loadUrl("http://www.app-maker.example/privacy_policy.html");
    }
}
