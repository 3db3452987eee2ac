/*
 * Writes dependencies straight into LoginViewModel's package-private fields, which requires this
 * class to share that package. The factory calls both methods right after construction.
 */
package login;

import io.reactivex.disposables.CompositeDisposable;

import app.startup.LoginManager;

public final class LoginViewModelInjector {
    public static void injectDisposables(LoginViewModel instance, CompositeDisposable disposables)
    {
        instance.disposables = disposables;
    }

    public static void injectLoginManager(LoginViewModel instance, LoginManager loginManager)
    {
        instance.loginManager = loginManager;
    }
}
