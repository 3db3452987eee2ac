/*
 * Assigns the factory that SimilarFragment uses in onCreate to build its view models.
 */
package app.similar;

import app.content.MapViewModelFactory;

public final class SimilarFragmentInjector {

    public static void injectFactory(SimilarFragment instance, MapViewModelFactory factory) {
        
        instance.viewModelFactory = factory;

    }
}
