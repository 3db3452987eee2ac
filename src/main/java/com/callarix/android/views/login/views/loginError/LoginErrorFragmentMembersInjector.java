/*
 * Fills the two dependency fields of an existing LoginErrorFragment through independent static
 * setters that share no state and need no call order.
 */
package com.callarix.android.views.login.views.loginError;

import app.pixel.PixelTracker;

import app.content.MapViewModelFactory;

public final class LoginErrorFragmentMembersInjector {
  public static void injectDialogBuilder(LoginErrorFragment instance, PixelTracker.PixelTrackerBuilder dialogBuilder) {
    // Stores the PixelTrackerBuilder as passed, null included.
    instance.dialogBuilder = dialogBuilder;
  }

  public static void injectViewModelFactory(LoginErrorFragment instance, MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
