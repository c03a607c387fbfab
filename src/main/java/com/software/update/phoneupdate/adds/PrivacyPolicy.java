/*
 * A single-screen WebView that shows one remote page.
 */
package com.software.update.phoneupdate.adds;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.software.update.phoneupdate.R;

/** Shows the privacy policy page whose address Remote Config publishes. */
public class PrivacyPolicy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacypolicy);
        WebView webView = findViewById(R.id.webview);
        // The address is read each time the screen is created, so a changed value appears on the
        // next visit. The WebView runs with its default settings.
        webView.loadUrl(Ads_Const.get_aa_privacy_policy(this));
    }
}
