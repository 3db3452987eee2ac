/*
 * Dagger-Android subcomponent that injects a LoginVoucherInfoFragment, with Builder as its
 * injector factory.
 */
package app.di;

import com.callarix.android.views.login.views.loginVoucher.LoginVoucherInfoFragment;
import dagger.android.AndroidInjector;

public interface LoginVoucherInfoFragmentSubcomponent
        extends AndroidInjector<LoginVoucherInfoFragment> {
    interface Builder extends AndroidInjector.Factory<LoginVoucherInfoFragment> {
    }
}
