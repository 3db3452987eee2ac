/*
 * Fills the package-private factory that SearcherFragment.onCreate passes to ViewModelProvider.
 */
package com.callarix.android.views.searcher;

import app.content.MapViewModelFactory;

public final class ViewModelFactoryInjector {
    public static void setViewModelFactory(SearcherFragment fragment, MapViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
