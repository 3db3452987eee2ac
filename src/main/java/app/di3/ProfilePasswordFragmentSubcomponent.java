/*
 * Declares the dagger.android injector for ProfilePasswordFragment; its nested Factory creates one
 * per fragment instance.
 */
package app.di3;

import com.callarix.android.views.profiles.views.profileIdentification.ProfilePasswordFragment;

import dagger.android.AndroidInjector;

public interface ProfilePasswordFragmentSubcomponent extends AndroidInjector<ProfilePasswordFragment> {
  interface Factory extends AndroidInjector.Factory<ProfilePasswordFragment> {}
}
