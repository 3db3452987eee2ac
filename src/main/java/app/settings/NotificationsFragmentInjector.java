package app.settings;

import app.content.MapViewModelFactory;
import app.pixel.PixelTracker.PixelTrackerBuilder;

/**
 * Field injection for NotificationsFragment2. It only works from inside app.settings because the
 * fields are package-visible.
 */
public final class NotificationsFragmentInjector {
    public static void injectViewModelFactory(NotificationsFragment2 fragment, MapViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectComponent(NotificationsFragment2 fragment, PixelTrackerBuilder component) {
        fragment.component = component;
    }
}
