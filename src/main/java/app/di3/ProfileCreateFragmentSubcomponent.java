/*
 * Declares the dagger.android injector for ProfileCreateFragment, with a nested Factory that
 * creates one per fragment.
 */
package app.di3;

import com.callarix.android.views.profiles.views.profileCreate.ProfileCreateFragment;

import dagger.android.AndroidInjector;

public interface ProfileCreateFragmentSubcomponent extends AndroidInjector<ProfileCreateFragment> {
  interface Factory extends AndroidInjector.Factory<ProfileCreateFragment> {}
}
