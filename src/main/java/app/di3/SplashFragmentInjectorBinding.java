/*
 * Member injector for SplashFragment; the nested Builder is the AndroidInjector.Factory that
 * creates it.
 */
package app.di3;

import com.callarix.android.views.splash.SplashFragment;

import dagger.android.AndroidInjector;

public interface SplashFragmentInjectorBinding extends AndroidInjector<SplashFragment> {
  interface Builder extends AndroidInjector.Factory<SplashFragment> {}
}
