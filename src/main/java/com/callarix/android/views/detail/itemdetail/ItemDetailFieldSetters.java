/*
 * Static setters that write three collaborators straight into an ItemDetailFragment's
 * package-private fields, with no null checks.
 */
package com.callarix.android.views.detail.itemdetail;

import app.content.MapViewModelFactory;
import app.pixel.PixelTracker;
import app.util.AppPreferences;

// Injector for com.callarix.android.views.detail.itemdetail.ItemDetailFragment

public final class ItemDetailFieldSetters {
  /**
   * Each setter takes the target fragment first and overwrites the field's current value, so a
   * second call keeps only the last value passed.
   */
  public static void setViewModelFactory(ItemDetailFragment instance,
      MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setTracker(ItemDetailFragment instance,
      PixelTracker.PixelTrackerBuilder tracker) {
    instance.tracker = tracker;
  }

  public static void setConditionsHelper(ItemDetailFragment instance,
      AppPreferences conditionsHelper) {
    instance.conditionsHelper = conditionsHelper;
  }
}
