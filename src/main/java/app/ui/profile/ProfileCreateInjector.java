package app.ui.profile;

import app.content.MapViewModelFactory;

import com.callarix.android.views.profiles.views.profileCreate.ProfileCreateFragment;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Assigns collaborators straight onto ProfileCreateFragment fields. The state holder is stored in
 * transitionOptions.
 */
public final class ProfileCreateInjector {

    public static void injectStateHolder(ProfileCreateFragment steps,
                                         DrawableTransitionOptions profileStateHolder) {
        steps.transitionOptions = profileStateHolder;
    }

    public static void injectPresenter(ProfileCreateFragment view,
                                       MapViewModelFactory profileCreatePresenter) {
        view.viewModelFactory = profileCreatePresenter;
    }
    
    
}
