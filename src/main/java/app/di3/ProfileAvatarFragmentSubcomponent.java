/*
 * Declares the dagger.android injector for ProfileAvatarFragment; its nested Factory creates one
 * per fragment instance.
 */
package app.di3;

import com.callarix.android.views.profiles.views.profileAvatar.ProfileAvatarFragment;

import dagger.android.AndroidInjector;

public interface ProfileAvatarFragmentSubcomponent extends AndroidInjector<ProfileAvatarFragment> {
  interface Factory extends AndroidInjector.Factory<ProfileAvatarFragment> {}
}
