/*
 * Static setters that place the view model factory and the tracker into SettingsFragment's
 * package-private fields.
 */
package com.callarix.android.views.settings;

import app.content.MapViewModelFactory;
import app.pixel.PixelTracker;

public final class SettingsFragmentInjector {
  public static void injectViewModelFactory(SettingsFragment injectedFragment,
      MapViewModelFactory viewModelFactory) {
    // Read in onCreate right after injection, to build the StreamSettingsViewModel.
    injectedFragment.viewModelFactory = viewModelFactory;
  }

  public static void injectTracker(SettingsFragment injectedFragment,
      PixelTracker.PixelTrackerBuilder tracker) {
    injectedFragment.tracker = tracker;
  }
}
