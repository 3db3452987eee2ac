/*
 * Dagger-Android subcomponent that injects a LoginAfterUnlinkedFragment, with Builder as its
 * injector factory.
 */
package app.di;

import com.callarix.android.views.login.views.loginAfterUnlinked.LoginAfterUnlinkedFragment;
import dagger.android.AndroidInjector;

public interface LoginAfterUnlinkedFragmentSubcomponent
        extends AndroidInjector<LoginAfterUnlinkedFragment> {
    interface Builder extends AndroidInjector.Factory<LoginAfterUnlinkedFragment> {
    }
}
