/*
 * Declares the injector for StbControllerDialogFragment; its Builder, an AndroidInjector.Factory,
 * creates one from a fragment instance so inject can fill that fragment's members.
 */
package app.di3;

import cast.ui.StbControllerDialogFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent for StbControllerDialogFragment injection.
 */
public interface ActivityTargetSubcomponent extends AndroidInjector<StbControllerDialogFragment> {
    interface Builder extends AndroidInjector.Factory<StbControllerDialogFragment> {
    }
}
