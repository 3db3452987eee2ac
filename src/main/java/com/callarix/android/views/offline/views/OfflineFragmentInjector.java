/*
 * Lets injection set OfflineFragment's package-visible viewModelFactory, which onCreate needs
 * before building its ViewModel.
 */
package com.callarix.android.views.offline.views;

import app.content.MapViewModelFactory;

public final class OfflineFragmentInjector {
  public static void injectViewModelFactory(OfflineFragment instance,
      MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
