/*
 * Assigns a MapViewModelFactory directly to the viewModelFactory field of a ProfileAvatarFragment,
 * so that field must stay accessible from this package.
 */
package app.profile;

import app.content.MapViewModelFactory;

import com.callarix.android.views.profiles.views.profileAvatar.ProfileAvatarFragment;

public final class ProfileAvatarFragmentInjector {
    public static void injectViewModelFactory(ProfileAvatarFragment fragment, MapViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
