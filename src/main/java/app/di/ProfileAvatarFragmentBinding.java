/*
 * Declares the member injector for ProfileAvatarFragment along with a Factory that builds one per
 * fragment.
 */
package app.di;

import com.callarix.android.views.profiles.views.profileAvatar.ProfileAvatarFragment;

public interface ProfileAvatarFragmentBinding extends dagger.android.AndroidInjector<ProfileAvatarFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<ProfileAvatarFragment> {}
}
