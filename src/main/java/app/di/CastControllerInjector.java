/*
 * Dagger Android subcomponent contract that injects CastControllerDialogFragment, along with its
 * factory.
 */
package app.di;

import app.cast2.CastControllerDialogFragment;

import dagger.android.AndroidInjector;

public interface CastControllerInjector extends AndroidInjector<CastControllerDialogFragment> {

    interface Builder extends AndroidInjector.Factory<CastControllerDialogFragment> {
    }
}
