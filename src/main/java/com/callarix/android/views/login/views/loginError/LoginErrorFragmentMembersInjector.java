package com.callarix.android.views.login.views.loginError;

import app.device3.PixelSender;

import app.content.MapViewModelFactory;

/**
 * viewModelFactory is read in onCreate and dialogBuilder in onCreateView, so injection must happen
 * before both.
 */
public final class LoginErrorFragmentMembersInjector {
  public static void injectDialogBuilder(LoginErrorFragment instance, PixelSender.Builder dialogBuilder) {
    instance.dialogBuilder = dialogBuilder;
  }

  public static void injectViewModelFactory(LoginErrorFragment instance, MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
