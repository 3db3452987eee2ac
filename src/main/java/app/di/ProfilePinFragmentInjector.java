package app.di;

import com.callarix.android.views.profiles.views.profileIdentification.ProfilePinFragment;

import dagger.android.AndroidInjector;

/**
 * This is the subcomponent for the ProfilePinFragment
 */
public interface ProfilePinFragmentInjector extends AndroidInjector<ProfilePinFragment> {

    /**
     * Factory for constructing subcomponent instances.
     */
    interface Builder extends AndroidInjector.Factory<ProfilePinFragment> {
    }
}
