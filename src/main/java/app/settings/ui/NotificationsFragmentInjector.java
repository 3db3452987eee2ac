/*
 * Assigns NotificationsFragment2's package-private dependencies from outside the class.
 * viewModelFactory must be set before the fragment's j2 runs, and requestBuilder before a settings
 * click reaches submitSettings.
 */
package app.settings.ui;

import app.pixel.PixelTracker;
import app.content.MapViewModelFactory;

public final class NotificationsFragmentInjector {
    public static void setRequestBuilder(NotificationsFragment2 notificationsFragment2, PixelTracker.PixelTrackerBuilder builder) {
        notificationsFragment2.requestBuilder = builder;
    }

    public static void setViewModelFactory(NotificationsFragment2 notificationsFragment2, MapViewModelFactory viewModelFactory) {
        notificationsFragment2.viewModelFactory = viewModelFactory;
    }
}
