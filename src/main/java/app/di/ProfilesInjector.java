/*
 * Dagger Android subcomponent contract that injects ProfilesFragment, along with its factory.
 */
package app.di;

import com.callarix.android.views.profiles.views.profiles.ProfilesFragment;

import dagger.android.AndroidInjector;

public interface ProfilesInjector extends AndroidInjector<ProfilesFragment> {

    interface Builder extends AndroidInjector.Factory<ProfilesFragment> {
    }
}
