/*
 * Lets dagger-android inject ProfilePinFragment members. The nested Builder is the factory that
 * creates its injector.
 */
package app.di3;

import com.callarix.android.views.profiles.views.profileIdentification.ProfilePinFragment;
import dagger.android.AndroidInjector;

public interface ProfilePinFragmentBinder extends AndroidInjector<ProfilePinFragment> {
    interface Builder extends AndroidInjector.Factory<ProfilePinFragment> {}
}
