package login;

import dagger.internal.Factory;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

import app.startup.LoginManager;

/**
 * Each get() builds a new view model and injects fresh values from both providers.
 */
public final class LoginViewModelFactory implements Factory<LoginViewModel> {
    private final Provider<CompositeDisposable> disposablesProvider;

    private final Provider<LoginManager> repositoryProvider;


    public LoginViewModelFactory(Provider<CompositeDisposable> disposablesProvider, Provider<LoginManager> repositoryProvider) {

        this.disposablesProvider = disposablesProvider;
        this.repositoryProvider = repositoryProvider;

    }

    @Override
    public LoginViewModel get() {
        // Built with no arguments, then both fields are injected. The two injections are
        // independent, so their order does not matter.
        LoginViewModel instance = newInstance();
        LoginViewModelInjector.injectDisposables(instance, disposablesProvider.get());
        LoginViewModelInjector.injectLoginManager(instance, repositoryProvider.get());
        return instance;
    }

    public static LoginViewModelFactory create(Provider<CompositeDisposable> disposablesProvider, Provider<LoginManager> repositoryProvider) {

        return new LoginViewModelFactory(disposablesProvider, repositoryProvider);
    }

    /**
     * Returns an instance with no injected fields. Callers must inject disposables and repository
     * themselves.
     */
    public static LoginViewModel newInstance() {

        return new LoginViewModel();
    }
}
