/*
 * Declares the dagger.android injector for ProfileEditFragment; the nested Factory creates one per
 * fragment.
 */
package app.di3;

import com.callarix.android.views.profiles.views.profileEdit.ProfileEditFragment;

import dagger.android.AndroidInjector;

public interface ProfileEditFragmentSubcomponent extends AndroidInjector<ProfileEditFragment> {
  interface Factory extends AndroidInjector.Factory<ProfileEditFragment> {}
}
