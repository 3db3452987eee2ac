/*
 * Assigns ContentViewModel's package-visible dependency fields directly, one static setter per
 * field, for its factory.
 */
package app.content;

import app.startup.LoginManager;

public final class ContentViewModelInjector {
  public static void injectDisposables(ContentViewModel instance, io.reactivex.disposables.CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectLoginManager(ContentViewModel instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }
}
