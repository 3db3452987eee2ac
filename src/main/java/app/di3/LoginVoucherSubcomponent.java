/*
 * Dagger-android member injector for LoginVoucherFragment, with Builder as the
 * AndroidInjector.Factory creating it.
 */
package app.di3;

import com.callarix.android.views.login.views.loginVoucher.LoginVoucherFragment;

public interface LoginVoucherSubcomponent extends dagger.android.AndroidInjector<LoginVoucherFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<LoginVoucherFragment> {
  }
}
