package app.settings;

import app.content.MapViewModelFactory;
import app.pixel.PixelTracker.PixelTrackerBuilder;

/**
 * Field injection for SettingsDetailNotificationsFragment. It only works from inside app.settings because the
 * fields are package-visible.
 */
public final class NotificationsFragmentInjector {
    public static void injectViewModelFactory(SettingsDetailNotificationsFragment fragment, MapViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectTracker(SettingsDetailNotificationsFragment fragment, PixelTrackerBuilder tracker) {
        fragment.tracker = tracker;
    }
}
