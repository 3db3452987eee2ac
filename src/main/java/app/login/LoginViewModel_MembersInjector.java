/*
 * Static setters that assign the four fields LoginViewModel does not take in its constructor;
 * LoginViewModel_Factory.get calls all four right after construction, and each one overwrites its
 * field without a null check.
 */
package app.login;

import io.reactivex.disposables.a_2;

import java.util.concurrent.Executor;

import app.offline.LoginManager;

import app.util3.PreferencesManager;

public final class LoginViewModel_MembersInjector {
  public static void injectDisposables(LoginViewModel instance,
      a_2 disposables) {
    instance.disposables = disposables;
  }

  public static void injectExecutor(LoginViewModel instance, Executor executor) {
    instance.executor = executor;
  }

  public static void injectLoginUseCase(LoginViewModel instance, LoginManager loginUseCase) {
    instance.loginUseCase = loginUseCase;
  }

  public static void injectConfigUseCase(LoginViewModel instance,
      PreferencesManager configUseCase) {
    instance.configUseCase = configUseCase;
  }
}
