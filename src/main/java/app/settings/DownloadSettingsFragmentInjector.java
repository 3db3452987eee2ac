package app.settings;

import app.content.MapViewModelFactory;
import app.pixel.PixelTracker.PixelTrackerBuilder;

/**
 * Field injection for SettingsDetailDownloadFragment. It only works from inside app.settings because
 * the fields are package-visible.
 */
public final class DownloadSettingsFragmentInjector {
    public static void injectViewModelFactory(SettingsDetailDownloadFragment fragment, MapViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectTracker(SettingsDetailDownloadFragment fragment, PixelTrackerBuilder tracker) {
        fragment.tracker = tracker;
    }
}
