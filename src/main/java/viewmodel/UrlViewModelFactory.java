package viewmodel;

import factory.Factory;

import provider.Provider;

import repository.AuthRepository;

public final class UrlViewModelFactory implements Factory<UrlViewModel> {
    private final Provider<AuthRepository> repositoryProvider;

    public UrlViewModelFactory(Provider<AuthRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Same as the constructor.
     */
    public static UrlViewModelFactory create(Provider<AuthRepository> repositoryProvider) {
        return new UrlViewModelFactory(repositoryProvider);
    }

    public static UrlViewModel newInstance(AuthRepository repository) {
        return new UrlViewModel(repository);
    }

    @Override
    public UrlViewModel get() {
        return newInstance(repositoryProvider.get());
    }
}
