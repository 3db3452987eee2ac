/*
 * Dagger-Android subcomponent that injects a ForgottenDataFragment; Builder is the factory that
 * creates it.
 */
package app.di;

import com.callarix.android.views.login.views.loginForgottenData.ForgottenDataFragment;
import dagger.android.AndroidInjector;

public interface LoginForgottenDataFragmentSubcomponent extends AndroidInjector<ForgottenDataFragment> {
    interface Builder extends AndroidInjector.Factory<ForgottenDataFragment> {
    }
}
