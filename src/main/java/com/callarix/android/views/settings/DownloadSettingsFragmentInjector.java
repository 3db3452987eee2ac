/*
 * Static setters that put the view model factory, tracker and executor into
 * DownloadSettingsFragment's package-private fields, one method per field.
 */
package com.callarix.android.views.settings;

import app.content.MapViewModelFactory;
import app.pixel.PixelTracker;

import java.util.concurrent.Executor;

public final class DownloadSettingsFragmentInjector {
  public static void injectViewModelFactory(DownloadSettingsFragment injectedFragment,
      MapViewModelFactory viewModelFactory) {
    // Must run before onCreate's ViewModelProvider call, which reads this field.
    injectedFragment.viewModelFactory = viewModelFactory;
  }

  public static void injectTracker(DownloadSettingsFragment injectedFragment,
      PixelTracker.PixelTrackerBuilder tracker) {
    injectedFragment.tracker = tracker;
  }

  public static void injectExecutor(DownloadSettingsFragment injectedFragment, Executor executor) {
    injectedFragment.executor = executor;
  }
}
