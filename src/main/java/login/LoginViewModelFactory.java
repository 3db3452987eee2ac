/*
 * Builds LoginViewModel instances for dependency injection. get creates a view model with the
 * no-argument constructor, then fills its two fields from the providers through
 * LoginViewModelInjector.
 */
package login;

import dagger.internal.Factory;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

import app.startup.LoginManager;

public final class LoginViewModelFactory implements Factory<LoginViewModel> {
    private final Provider<CompositeDisposable> disposablesProvider;

    private final Provider<LoginManager> loginManagerProvider;


    public LoginViewModelFactory(Provider<CompositeDisposable> disposablesProvider, Provider<LoginManager> loginManagerProvider) {

        this.disposablesProvider = disposablesProvider;
        this.loginManagerProvider = loginManagerProvider;

    }

    @Override
    public LoginViewModel get() {
        // Each call returns a new instance and queries both providers again, so whether the
        // injected objects are shared is decided by the providers.
        LoginViewModel instance = newInstance();
        LoginViewModelInjector.injectDisposables(instance, disposablesProvider.get());
        LoginViewModelInjector.injectLoginManager(instance, loginManagerProvider.get());
        return instance;
    }

    public static LoginViewModelFactory create(Provider<CompositeDisposable> disposablesProvider, Provider<LoginManager> loginManagerProvider) {

        return new LoginViewModelFactory(disposablesProvider, loginManagerProvider);
    }

    public static LoginViewModel newInstance() {

        return new LoginViewModel();
    }
}
