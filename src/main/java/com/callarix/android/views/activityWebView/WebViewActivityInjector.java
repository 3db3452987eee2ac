/*
 * Sets a WebViewActivity's package-private urlProvider field, which its onCreate then reads to
 * load the page.
 */
package com.callarix.android.views.activityWebView;

import viewmodel.UrlViewModel;

public final class WebViewActivityInjector {

    public static void setUrlProvider(final WebViewActivity webViewActivity, final UrlViewModel urlProvider) {
        webViewActivity.urlProvider = urlProvider;
    }
}
