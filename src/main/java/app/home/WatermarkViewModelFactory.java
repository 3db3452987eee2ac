package app.home;

import app.repository.ContentListRepository;
import app.repository.SessionRepository;
import app.repository.WatermarkRepository;
import app.repository.YouboraManager;

import ig.e_2;

import mg.a_2;

/**
 * Builds a new WatermarkViewModel on each get() call.
 */
public final class WatermarkViewModelFactory implements e_2<WatermarkViewModel> {
    private final a_2<SessionRepository> repositoryProvider;

    private final a_2<WatermarkRepository> useCaseProvider;

    private final a_2<YouboraManager> fetchProvider;

    private final a_2<ContentListRepository> serviceProvider;

    public WatermarkViewModelFactory(a_2<SessionRepository> repositoryProvider, a_2<WatermarkRepository> useCaseProvider, a_2<YouboraManager> fetchProvider, a_2<ContentListRepository> serviceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
        this.fetchProvider = fetchProvider;
        this.serviceProvider = serviceProvider;
    }

    public static WatermarkViewModelFactory create(a_2<SessionRepository> repositoryProvider, a_2<WatermarkRepository> useCaseProvider, a_2<YouboraManager> fetchProvider, a_2<ContentListRepository> serviceProvider) {
        return new WatermarkViewModelFactory(repositoryProvider, useCaseProvider, fetchProvider, serviceProvider);
    }

    /**
     * Covers only the constructor arguments; the content list service is not part of it.
     */
    public static WatermarkViewModel newInstance(SessionRepository repository, WatermarkRepository useCase, YouboraManager fetch) {
        return new WatermarkViewModel(repository, useCase, fetch);
    }

    @Override
    public WatermarkViewModel get() {
        WatermarkViewModel instance = newInstance(repositoryProvider.get(), useCaseProvider.get(), fetchProvider.get());
        // Must follow construction, because ContentListRepository is not a constructor argument. A
        // caller that skips this leaves watermarkService null.
        WatermarkViewModelInjector.injectService(instance, serviceProvider.get());
        return instance;
    }
}
