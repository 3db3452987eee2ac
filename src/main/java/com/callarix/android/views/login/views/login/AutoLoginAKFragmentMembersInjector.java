/*
 * Writes supplied dependencies straight into the fields of an existing AutoLoginAKFragment, one
 * static method per field, with no call order required.
 */
package com.callarix.android.views.login.views.login;

import app.util3.PreferencesManager;

import app.content.MapViewModelFactory;

public final class AutoLoginAKFragmentMembersInjector {
  public static void injectProgressController(AutoLoginAKFragment instance, PreferencesManager progressController) {
    // There is no null check, and a later call simply overwrites the earlier value.
    instance.progressController = progressController;
  }

  public static void injectViewModelFactory(AutoLoginAKFragment instance, MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
