/*
 * Two static setters each overwrite one field of ProfileCreateFragment, the transition options or
 * the view-model factory. The value is stored as given, null included. Because the fragment is in
 * another package, both fields must be public.
 */
package app.ui.profile;

import app.content.MapViewModelFactory;

import com.callarix.android.views.profiles.views.profileCreate.ProfileCreateFragment;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Assigns collaborators straight onto ProfileCreateFragment fields.
 */
public final class ProfileCreateInjector {

    public static void injectTransitionOptions(ProfileCreateFragment steps,
                                         DrawableTransitionOptions transitionOptions) {
        steps.transitionOptions = transitionOptions;
    }

    public static void injectViewModelFactory(ProfileCreateFragment view,
                                       MapViewModelFactory viewModelFactory) {
        view.viewModelFactory = viewModelFactory;
    }
    
    
}
