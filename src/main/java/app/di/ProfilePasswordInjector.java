/*
 * Dagger Android subcomponent contract that injects ProfilePasswordFragment, along with its
 * factory.
 */
package app.di;

import com.callarix.android.views.profiles.views.profileIdentification.ProfilePasswordFragment;

import dagger.android.AndroidInjector;

public interface ProfilePasswordInjector extends AndroidInjector<ProfilePasswordFragment> {

    interface Builder extends AndroidInjector.Factory<ProfilePasswordFragment> {
    }
}
