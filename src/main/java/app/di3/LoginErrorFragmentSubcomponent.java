/*
 * Declares the AndroidInjector for LoginErrorFragment; Builder turns a fragment instance into the
 * injector that fills that fragment's members.
 */
package app.di3;

import com.callarix.android.views.login.views.loginError.LoginErrorFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent for LoginErrorFragment injection.
 */
public interface LoginErrorFragmentSubcomponent extends AndroidInjector<LoginErrorFragment> {
    interface Builder extends AndroidInjector.Factory<LoginErrorFragment> {
    }
}
