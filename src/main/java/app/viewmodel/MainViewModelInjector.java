/*
 * Static setters that write MainViewModel's four package-private dependency fields, which is why
 * they share its package. Each simply overwrites the field, storing null as given.
 */
package app.viewmodel;

import app.util.AppPreferences;
import app.startup.LoginManager;

import java.util.concurrent.Executor;

public final class MainViewModelInjector {
  public static void injectDisposables(MainViewModel instance, io.reactivex.disposables.CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectLoginManager(MainViewModel instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectAppPreferences(MainViewModel instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectExecutor(MainViewModel instance, Executor executor) {
    instance.executor = executor;
  }
}
