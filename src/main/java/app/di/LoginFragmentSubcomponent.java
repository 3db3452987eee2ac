/*
 * Dagger-Android subcomponent that injects a LoginFragment, created through its Builder factory.
 */
package app.di;

import com.callarix.android.views.login.views.login.LoginFragment;
import dagger.android.AndroidInjector;

public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    interface Builder extends AndroidInjector.Factory<LoginFragment> {
    }
}
