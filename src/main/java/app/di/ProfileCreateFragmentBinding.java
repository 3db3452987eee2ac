package app.di;

import com.callarix.android.views.profiles.views.profileCreate.ProfileCreateFragment;

/**
 * Both type arguments name ProfileCreateFragment. The Builder is addressed as
 * ProfileCreateFragmentBinding.Builder.
 */
public interface ProfileCreateFragmentBinding extends dagger.android.a_2<ProfileCreateFragment> {
  interface Builder extends dagger.android.a_2.a_3<ProfileCreateFragment> {}
}
