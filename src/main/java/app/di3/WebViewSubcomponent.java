/*
 * Dagger-android injector for WebViewActivity; Builder creates it as an AndroidInjector.Factory.
 */
package app.di3;

import com.callarix.android.views.activityWebView.WebViewActivity;

public interface WebViewSubcomponent extends dagger.android.AndroidInjector<WebViewActivity> {
  interface Builder extends dagger.android.AndroidInjector.Factory<WebViewActivity> {
  }
}
