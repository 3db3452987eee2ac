/*
 * Dagger-Android injector subcomponent for BaseFragment, with Builder as its factory type.
 */
package app.di;

import app.home.BaseFragment;
import dagger.android.AndroidInjector;

public interface ContributedFragmentSubcomponent extends AndroidInjector<BaseFragment> {
    interface Builder extends AndroidInjector.Factory<BaseFragment> {
    }
}
