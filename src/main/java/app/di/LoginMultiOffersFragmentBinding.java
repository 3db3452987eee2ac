/*
 * Member injector for LoginMultiOffersFragment, with a Factory creating one per given fragment.
 */
package app.di;

import com.callarix.android.views.login.views.loginMultiOffers.LoginMultiOffersFragment;

public interface LoginMultiOffersFragmentBinding extends dagger.android.AndroidInjector<LoginMultiOffersFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<LoginMultiOffersFragment> {}
}
