/*
 * Dagger-android member injector for LoginVoucherInfoFragment, with Builder as its
 * AndroidInjector.Factory.
 */
package app.di3;

import com.callarix.android.views.login.views.loginVoucher.LoginVoucherInfoFragment;

public interface LoginVoucherInfoSubcomponent extends dagger.android.AndroidInjector<LoginVoucherInfoFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<LoginVoucherInfoFragment> {
  }
}
