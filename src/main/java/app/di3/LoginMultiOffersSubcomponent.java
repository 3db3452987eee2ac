/*
 * Dagger-android member injector for LoginMultiOffersFragment, with Builder as the
 * AndroidInjector.Factory that creates it.
 */
package app.di3;

import com.callarix.android.views.login.views.loginMultiOffers.LoginMultiOffersFragment;

public interface LoginMultiOffersSubcomponent extends dagger.android.AndroidInjector<LoginMultiOffersFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<LoginMultiOffersFragment> {
  }
}
