/*
 * Dagger-Android subcomponent that injects a LoginErrorFragment, created through its Builder
 * factory.
 */
package app.di;

import com.callarix.android.views.login.views.loginError.LoginErrorFragment;
import dagger.android.AndroidInjector;

public interface LoginErrorFragmentSubcomponent extends AndroidInjector<LoginErrorFragment> {
    interface Builder extends AndroidInjector.Factory<LoginErrorFragment> {
    }
}
