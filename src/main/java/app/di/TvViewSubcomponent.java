/*
 * Injector for SimilarFragment, created through its nested Builder factory.
 */
package app.di;

import app.similar.SimilarFragment;
import dagger.android.AndroidInjector;

public interface TvViewSubcomponent extends AndroidInjector<SimilarFragment> {
  interface Builder extends AndroidInjector.Factory<SimilarFragment> { }
}
