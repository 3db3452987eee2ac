/*
 * Dagger Android subcomponent contract for injecting ActionDetailFragment, with its factory.
 */
package app.di;

import actiondetail.ActionDetailFragment;

import dagger.android.AndroidInjector;

public interface ActionDetailInjector extends AndroidInjector<ActionDetailFragment> {

    interface Builder extends AndroidInjector.Factory<ActionDetailFragment> {
    }
}
