/*
 * Exposes the WebView of activity_web_view and inflates that layout with no parent. The
 * one-argument inflate only adds the default component before delegating.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class WebViewActivityBinding extends ViewDataBinding {
    public final WebView webView;

    protected WebViewActivityBinding(Object obj, View view, int i, WebView webView2) {
        super(obj, view, i);
        this.webView = webView2;
    }

    @NonNull
    public static WebViewActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WebViewActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // attachToParent is false and the parent is null, so the root comes back detached for the
        // caller to attach.
        return (WebViewActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_web_view, null, false, obj);
    }


}
