/*
 * Sets the collaborators that SplashViewModel reads from its fields, one static call per field, so
 * the view model can be wired from outside its constructor. Each setter writes straight to the
 * field with no check, and a later call replaces an earlier value.
 */
package com.callarix.android.views.splash;

import app.device3.PixelSender;
import app.notifications.PushNotificationManager;
import app.offline.LoginManager;
import app.offline.TabletStateUseCase;
import app.repository.AnalyticsTracker;
import app.util3.PreferencesManager;

import java.util.concurrent.Executor;

/**
 * Fills the SplashViewModel fields the constructor does not take. All must be set before initApp,
 * except playerHolder, which stopPlayback checks for null.
 */
public final class SplashViewModelInjector {
  public static void setPlayerHolder(SplashViewModel vm, i3.b_2 h) {
    vm.playerHolder = h;
  }

  public static void setRequestFactory(SplashViewModel vm, TabletStateUseCase f) {
    vm.requestFactory = f;
  }

  public static void setExecutor(SplashViewModel vm, Executor e) {
    vm.executor = e;
  }

  /**
   * The AnalyticsTracker is stored in the field named profileManager.
   */
  public static void setProfileManager(SplashViewModel vm, AnalyticsTracker pm) {
    vm.profileManager = pm;
  }

  public static void setAuthRepository(SplashViewModel vm, LoginManager a) {
    vm.authRepository = a;
  }

  /**
   * The builder itself is stored, not a request built from it.
   */
  public static void setCfgRequest(SplashViewModel vm, PixelSender.Builder r) {
    vm.cfgRequest = r;
  }

  public static void setSessionManager(SplashViewModel vm, PreferencesManager m) {
    vm.sessionManager = m;
  }

  public static void setNotificationManager(SplashViewModel vm, PushNotificationManager n) {
    vm.notificationManager = n;
  }
}
