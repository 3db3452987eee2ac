/*
 * Sets the tracker builder and view-model factory fields on a LoginFragment that already exists;
 * each static method touches one field only.
 */
package com.callarix.android.views.login.views.login;

import app.pixel.PixelTracker;

import app.content.MapViewModelFactory;

public final class LoginFragmentMembersInjector {
  public static void injectTracker(LoginFragment instance, PixelTracker.PixelTrackerBuilder tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModelFactory(LoginFragment instance, MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
