/*
 * Dagger-android member injector for ForgottenDataFragment, with Builder as the
 * AndroidInjector.Factory that creates it.
 */
package app.di3;

import com.callarix.android.views.login.views.loginForgottenData.ForgottenDataFragment;

public interface ForgottenDataSubcomponent extends dagger.android.AndroidInjector<ForgottenDataFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<ForgottenDataFragment> {
  }
}
