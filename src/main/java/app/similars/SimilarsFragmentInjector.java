package app.similars;

import app.viewmodel.ViewModelFactory;

public final class SimilarsFragmentInjector {

    /**
     * Sets the package-private field directly, so this class must stay in the same package.
     */
    public static void injectViewModelFactory(SimilarsFragment injectionTarget, ViewModelFactory viewModelFactory) {
        injectionTarget.viewModelFactory = viewModelFactory;
    }
}
