package app.di;

import com.callarix.android.views.profiles.views.profileAvatar.ProfileAvatarFragment;

/**
 * Both type arguments name ProfileAvatarFragment. The Builder is addressed as
 * ProfileAvatarFragmentBinding.Builder.
 */
public interface ProfileAvatarFragmentBinding extends dagger.android.a_2<ProfileAvatarFragment> {
  interface Builder extends dagger.android.a_2.a_3<ProfileAvatarFragment> {}
}
