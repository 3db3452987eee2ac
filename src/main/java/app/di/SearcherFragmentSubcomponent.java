/*
 * Injector for SearcherFragment. Its nested Builder is the factory that creates the injector.
 */
package app.di;

import com.callarix.android.views.searcher.SearcherFragment;
import dagger.android.AndroidInjector;

public interface SearcherFragmentSubcomponent extends AndroidInjector<SearcherFragment> {
  interface Builder extends AndroidInjector.Factory<SearcherFragment> { }
}
