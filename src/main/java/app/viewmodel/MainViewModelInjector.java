package app.viewmodel;

import app.util.AppPreferences;
import app.startup.LoginManager;

import java.util.concurrent.Executor;

/**
 * Sets MainViewModel's package-private fields after construction. It must run before the view
 * model is used, and it stays in the same package to keep that access.
 */
public final class MainViewModelInjector {
  public static void injectDisposables(MainViewModel instance, io.reactivex.disposables.CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectRepository(MainViewModel instance, LoginManager repository) {
    instance.repository = repository;
  }

  public static void injectSession(MainViewModel instance, AppPreferences session) {
    instance.session = session;
  }

  public static void injectExecutor(MainViewModel instance, Executor executor) {
    instance.executor = executor;
  }
}
