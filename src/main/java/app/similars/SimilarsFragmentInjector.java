/*
 * Static setter that assigns a MapViewModelFactory to SimilarsFragment's package-private
 * viewModelFactory field, replacing any earlier value.
 */
package app.similars;

import app.content.MapViewModelFactory;

public final class SimilarsFragmentInjector {

    public static void injectViewModelFactory(SimilarsFragment injectionTarget, MapViewModelFactory viewModelFactory) {
        injectionTarget.viewModelFactory = viewModelFactory;
    }
}
