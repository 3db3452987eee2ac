package app.settings;

import app.content.MapViewModelFactory;
import app.pixel.PixelTracker.PixelTrackerBuilder;

/**
 * Field injection for DownloadSettingsFragment2. It only works from inside app.settings because
 * the fields are package-visible.
 */
public final class DownloadSettingsFragmentInjector {
    public static void injectViewModelFactory(DownloadSettingsFragment2 fragment, MapViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectComponent(DownloadSettingsFragment2 fragment, PixelTrackerBuilder component) {
        fragment.component = component;
    }
}
