/*
 * Assigns a view-model factory to a field of an existing RememberAKFragment; nothing else is set
 * here.
 */
package com.callarix.android.views.login.views.login;

import app.content.MapViewModelFactory;

public final class RememberAKFragmentMembersInjector {
  public static void injectViewModelFactory(RememberAKFragment instance, MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
