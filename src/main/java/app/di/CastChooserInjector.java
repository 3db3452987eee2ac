/*
 * Dagger Android subcomponent contract that injects CastChooserDialogFragment, along with its
 * factory.
 */
package app.di;

import app.cast2.CastChooserDialogFragment;

import dagger.android.AndroidInjector;

public interface CastChooserInjector extends AndroidInjector<CastChooserDialogFragment> {

    interface Builder extends AndroidInjector.Factory<CastChooserDialogFragment> {
    }
}
