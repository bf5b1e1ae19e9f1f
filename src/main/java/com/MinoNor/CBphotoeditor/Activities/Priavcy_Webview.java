/*
 * Fills the screen with a WebView created in code, with no layout file, and loads the privacy page
 * bundled in the assets folder.
 */
package com.MinoNor.CBphotoeditor.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows the privacy page shipped in the app's assets.
 */
public class Priavcy_Webview extends AppCompatActivity {
    public static final String PRIVACY_URL = "file:///android_asset/privacy.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(PRIVACY_URL);
    }
}
