/*
 * Declares the injector for EpisodesFragment; its Builder creates one from a fragment instance so
 * inject can fill its members.
 */
package app.di3;

import dagger.android.AndroidInjector;
import episodes.detail.EpisodesFragment;

/**
 * Subcomponent for EpisodesFragment injection.
 */
public interface InjectionTargetSubcomponent extends AndroidInjector<EpisodesFragment> {
    interface Builder extends AndroidInjector.Factory<EpisodesFragment> {
    }
}
