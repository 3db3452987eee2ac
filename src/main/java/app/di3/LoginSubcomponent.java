/*
 * Dagger-android injector for LoginFragment; Builder creates it as an AndroidInjector.Factory.
 */
package app.di3;

import com.callarix.android.views.login.views.login.LoginFragment;

public interface LoginSubcomponent extends dagger.android.AndroidInjector<LoginFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<LoginFragment> {
  }
}
