package app.di;

import com.callarix.android.views.activityWebView.WebViewActivity;

import dagger.android.AndroidInjector;

/**
 * This is the subcomponent for the WebViewActivity
 */
public interface WebViewActivityInjector extends AndroidInjector<WebViewActivity> {

    /**
     * Factory for constructing subcomponent instances.
     */
    interface Builder extends AndroidInjector.Factory<WebViewActivity> {
    }
}
