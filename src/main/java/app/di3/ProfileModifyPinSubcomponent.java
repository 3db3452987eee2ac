/*
 * Declares the dagger.android injector for ProfileModifyPin, whose nested Factory creates one per
 * given instance.
 */
package app.di3;

import com.callarix.android.views.profiles.views.profileIdentification.ProfileModifyPin;

import dagger.android.AndroidInjector;

public interface ProfileModifyPinSubcomponent extends AndroidInjector<ProfileModifyPin> {
  interface Factory extends AndroidInjector.Factory<ProfileModifyPin> {}
}
