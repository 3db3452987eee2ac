/*
 * Assigns the factory to DetailFragment's package-visible field, which onCreate later uses to
 * create its view model.
 */
package com.callarix.android.views.detail;

import app.content.MapViewModelFactory;

/** Field injector for {@link DetailFragment}. */
public final class DetailFragmentInjector {
  public static void injectViewModelFactory(
      DetailFragment instance, MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
