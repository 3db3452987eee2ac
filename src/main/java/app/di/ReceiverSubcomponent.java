/*
 * Injector for EpisodesFragment, created through its nested Builder factory.
 */
package app.di;

import app.content2.EpisodesFragment;
import dagger.android.AndroidInjector;

public interface ReceiverSubcomponent extends AndroidInjector<EpisodesFragment> {
  interface Builder extends AndroidInjector.Factory<EpisodesFragment> { }
}
