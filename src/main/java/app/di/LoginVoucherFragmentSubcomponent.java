/*
 * Dagger-Android subcomponent that injects a LoginVoucherFragment, with Builder as its injector
 * factory.
 */
package app.di;

import com.callarix.android.views.login.views.loginVoucher.LoginVoucherFragment;
import dagger.android.AndroidInjector;

public interface LoginVoucherFragmentSubcomponent
        extends AndroidInjector<LoginVoucherFragment> {
    interface Builder extends AndroidInjector.Factory<LoginVoucherFragment> {
    }
}
