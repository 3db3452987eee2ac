/*
 * Dagger factory for UrlViewModel: get takes a SessionState from the provider and builds a new
 * view model through newInstance on each call.
 */
package viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository.SessionState;

public final class UrlViewModelFactory implements Factory<UrlViewModel> {
    private final Provider<SessionState> repositoryProvider;

    public UrlViewModelFactory(Provider<SessionState> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static UrlViewModelFactory create(Provider<SessionState> repositoryProvider) {
        return new UrlViewModelFactory(repositoryProvider);
    }

    /**
     * Lets callers construct the view model directly with a ready SessionState, since its
     * constructor is package-private.
     */
    public static UrlViewModel newInstance(SessionState repository) {
        return new UrlViewModel(repository);
    }

    @Override
    public UrlViewModel get() {
        return newInstance(repositoryProvider.get());
    }
}
