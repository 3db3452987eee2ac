/*
 * Declares the dagger.android injector for ProfilesFragment, with a nested Factory creating one
 * per fragment.
 */
package app.di3;

import com.callarix.android.views.profiles.views.profiles.ProfilesFragment;

import dagger.android.AndroidInjector;

public interface ProfilesFragmentSubcomponent extends AndroidInjector<ProfilesFragment> {
  interface Factory extends AndroidInjector.Factory<ProfilesFragment> {}
}
