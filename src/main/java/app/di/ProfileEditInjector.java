/*
 * Dagger Android subcomponent contract that injects ProfileEditFragment, along with its factory.
 */
package app.di;

import com.callarix.android.views.profiles.views.profileEdit.ProfileEditFragment;

import dagger.android.AndroidInjector;

public interface ProfileEditInjector extends AndroidInjector<ProfileEditFragment> {

    interface Builder extends AndroidInjector.Factory<ProfileEditFragment> {
    }
}
