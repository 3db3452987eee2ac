/*
 * Shows the page named by the "url" intent extra: the address goes through the injected
 * UrlViewModel, and each value its observable emits is loaded into a WebView with JavaScript and
 * DOM storage enabled.
 */
package com.callarix.android.views.activityWebView;

import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.injection2.AndroidInjection;
import app.databinding.WebViewActivityBinding;
import viewmodel.UrlViewModel;

public class WebViewActivity extends AppCompatActivity {

    UrlViewModel urlProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebViewActivityBinding binding = WebViewActivityBinding.inflate(getLayoutInflater());

        // Fills urlProvider, which must be set before loadUrl is called below.
        AndroidInjection.injectActivity(this);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // Returning false keeps every navigation inside this WebView.
                return false;
            }
        });

        final String url = getIntent().getExtras().getString("url");

        urlProvider.loadUrl(url).observe(this, binding.webView::loadUrl);

        setContentView(binding.getRoot());
    }
}
