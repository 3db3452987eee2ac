package app.home;

import app.content.MapViewModelFactory;

public final class BaseFragmentInjector {
    /**
     * Sets a field after the constructor has already run.
     */
    public static void injectViewModel(BaseFragment instance, MapViewModelFactory viewModel) {
        instance.viewModel = viewModel;
    }
}
