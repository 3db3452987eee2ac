/*
 * Dagger-android member injector for CastExpandedControllerActivity, with Builder as the
 * AndroidInjector.Factory that creates it.
 */
package app.di3;

import com.callarix.android.views.cast.chrome.CastExpandedControllerActivity;

public interface CastExpandedControllerSubcomponent extends dagger.android.AndroidInjector<CastExpandedControllerActivity> {
  interface Builder extends dagger.android.AndroidInjector.Factory<CastExpandedControllerActivity> {
  }
}
