/*
 * Dagger-android member injector for STBExpandedControllerActivity, with Builder as the
 * AndroidInjector.Factory that creates it.
 */
package app.di3;

import com.callarix.android.views.cast.stb.STBExpandedControllerActivity;

public interface STBExpandedControllerSubcomponent extends dagger.android.AndroidInjector<STBExpandedControllerActivity> {
  interface Builder extends dagger.android.AndroidInjector.Factory<STBExpandedControllerActivity> {
  }
}
