/*
 * Writes a view-model factory straight into a BaseFragment's protected field after construction.
 */
package app.home;

import app.content.MapViewModelFactory;

public final class BaseFragmentInjector {
    public static void injectViewModelFactory(BaseFragment instance, MapViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
