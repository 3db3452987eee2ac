/*
 * Static setters that assign a view model factory and a Glide drawable transition options object
 * straight into the matching fields of a ProfileEditFragment. Each call overwrites any earlier
 * value in that field.
 */
package app.profiles.edit;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.content.MapViewModelFactory;

import com.callarix.android.views.profiles.views.profileEdit.ProfileEditFragment;

public final class ProfileEditFragmentInjector {

    public static void injectViewModelFactory(ProfileEditFragment injectionTarget, MapViewModelFactory viewModelFactory) {
        injectionTarget.viewModelFactory = viewModelFactory;
    }

    public static void injectTransitionOptions(ProfileEditFragment injectionTarget, DrawableTransitionOptions transitionOptions) {
        injectionTarget.transitionOptions = transitionOptions;
    }
}
