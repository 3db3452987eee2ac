/*
 * Member injector contract for ProfileCreateFragment, plus the Factory that creates an injector
 * for a given fragment.
 */
package app.di;

import com.callarix.android.views.profiles.views.profileCreate.ProfileCreateFragment;

public interface ProfileCreateFragmentBinding extends dagger.android.AndroidInjector<ProfileCreateFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<ProfileCreateFragment> {}
}
