/*
 * A Dagger factory that creates a WatermarkViewModel from four providers. The constructor and
 * create only store the providers, and nothing is resolved until get. get passes three of them to
 * the constructor through newInstance, then injects the content list repository into the field.
 * Calling newInstance on its own returns a model whose contentListRepository is null.
 */
package app.home;

import app.repository.ContentListRepository;
import app.repository.SessionRepository;
import app.repository.WatermarkRepository;
import app.repository.YouboraManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatermarkViewModelFactory implements Factory<WatermarkViewModel> {
    private final Provider<SessionRepository> repositoryProvider;

    private final Provider<WatermarkRepository> useCaseProvider;

    private final Provider<YouboraManager> fetchProvider;

    private final Provider<ContentListRepository> contentListRepositoryProvider;

    public WatermarkViewModelFactory(Provider<SessionRepository> repositoryProvider, Provider<WatermarkRepository> useCaseProvider, Provider<YouboraManager> fetchProvider, Provider<ContentListRepository> contentListRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
        this.fetchProvider = fetchProvider;
        this.contentListRepositoryProvider = contentListRepositoryProvider;
    }

    /**
     * Static entry point equivalent to the constructor, used by generated wiring.
     */
    public static WatermarkViewModelFactory create(Provider<SessionRepository> repositoryProvider, Provider<WatermarkRepository> useCaseProvider, Provider<YouboraManager> fetchProvider, Provider<ContentListRepository> contentListRepositoryProvider) {
        return new WatermarkViewModelFactory(repositoryProvider, useCaseProvider, fetchProvider, contentListRepositoryProvider);
    }

    public static WatermarkViewModel newInstance(SessionRepository repository, WatermarkRepository useCase, YouboraManager fetch) {
        return new WatermarkViewModel(repository, useCase, fetch);
    }

    @Override
    public WatermarkViewModel get() {
        // Each call asks every provider once and builds a new view model. Whether the repositories
        // are shared between view models depends on how each provider is scoped.
        WatermarkViewModel instance = newInstance(repositoryProvider.get(), useCaseProvider.get(), fetchProvider.get());
        // Must follow construction, because ContentListRepository is not a constructor argument. A
        // caller that skips this leaves contentListRepository null.
        WatermarkViewModelInjector.injectContentListRepository(instance, contentListRepositoryProvider.get());
        return instance;
    }
}
