/*
 * Dagger Android subcomponent contract that injects ProfileModifyPin, along with its factory.
 */
package app.di;

import com.callarix.android.views.profiles.views.profileIdentification.ProfileModifyPin;

import dagger.android.AndroidInjector;

public interface ProfileModifyPinInjector extends AndroidInjector<ProfileModifyPin> {

    interface Builder extends AndroidInjector.Factory<ProfileModifyPin> {
    }
}
