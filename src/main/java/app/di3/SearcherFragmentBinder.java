/*
 * Lets dagger-android inject SearcherFragment members. The nested Builder is the factory that
 * creates it.
 */
package app.di3;

import com.callarix.android.views.searcher.SearcherFragment;
import dagger.android.AndroidInjector;

public interface SearcherFragmentBinder extends AndroidInjector<SearcherFragment> {
    interface Builder extends AndroidInjector.Factory<SearcherFragment> {}
}
