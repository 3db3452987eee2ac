/*
 * Injector for SplashFragment. The nested Builder is the factory that creates it.
 */
package app.di;

import com.callarix.android.views.splash.SplashFragment;
import dagger.android.AndroidInjector;

public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
  interface Builder extends AndroidInjector.Factory<SplashFragment> { }
}
