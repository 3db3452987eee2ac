/*
 * Assigns DownloadsFragment's package-private dependencies from outside the class.
 * viewModelFactory must be set before the fragment's j2 runs, and requestBuilder before its button
 * is clicked.
 */
package app.settings.ui;

import app.pixel.PixelTracker;
import app.content.MapViewModelFactory;

public final class DownloadsFragmentInjector {
    public static void setRequestBuilder(DownloadsFragment downloadsFragment, PixelTracker.PixelTrackerBuilder builder) {
        downloadsFragment.requestBuilder = builder;
    }

    public static void setViewModelFactory(DownloadsFragment downloadsFragment, MapViewModelFactory viewModelFactory) {
        downloadsFragment.viewModelFactory = viewModelFactory;
    }
}
