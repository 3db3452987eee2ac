/*
 * Builds a ModulesViewModel in two stages from nine providers. get() first passes six provider
 * values to the constructor through newInstance. It then sets three more dependencies on the
 * finished object through ModulesViewModelInjector. The providers are only stored at construction
 * and are read again on every get() call, so each call yields a new ModulesViewModel.
 */
package app.factory;

import app.pixel.PixelTracker.PixelTrackerBuilder;
import app.repository.SessionState;
import app.repository.BookMarkingRepository;
import app.repository.CfgMenuRepository;
import app.repository.ContentListRepository;
import app.repository.InitDataRepository;
import app.repository.RightsEvaluator;
import app.startup.ContentUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ModulesViewModelFactory implements Factory<ModulesViewModel> {
    private final Provider<CfgMenuRepository> cfgMenuRepositoryProvider;

    private final Provider<BookMarkingRepository> bookMarkingRepositoryProvider;

    private final Provider<RightsEvaluator> rightsEvaluatorProvider;

    private final Provider<SessionState> sessionStateProvider;

    private final Provider<InitDataRepository> initDataRepositoryProvider;

    private final Provider<TabModuleViewModel> tabModuleViewModelProvider;

    private final Provider<ContentUseCase> contentUseCaseProvider;

    private final Provider<ContentListRepository> contentListRepositoryProvider;

    /**
     * get() stores this provider's PixelTrackerBuilder in ModulesViewModel.pixelTrackerBuilder.
     */
    private final Provider<PixelTrackerBuilder> pixelTrackerBuilderProvider;

    /**
     * Only stores the providers; none is called here, so a provider that fails surfaces only when
     * get() runs.
     */
    public ModulesViewModelFactory(Provider<CfgMenuRepository> cfgMenuRepositoryProvider,
                                  Provider<BookMarkingRepository> bookMarkingRepositoryProvider, Provider<RightsEvaluator> rightsEvaluatorProvider,
                                  Provider<SessionState> sessionStateProvider, Provider<InitDataRepository> initDataRepositoryProvider,
                                  Provider<TabModuleViewModel> tabModuleViewModelProvider, Provider<ContentUseCase> contentUseCaseProvider,
                                  Provider<ContentListRepository> contentListRepositoryProvider, Provider<PixelTrackerBuilder> pixelTrackerBuilderProvider) {
        this.cfgMenuRepositoryProvider = cfgMenuRepositoryProvider;
        this.bookMarkingRepositoryProvider = bookMarkingRepositoryProvider;
        this.rightsEvaluatorProvider = rightsEvaluatorProvider;
        this.sessionStateProvider = sessionStateProvider;
        this.initDataRepositoryProvider = initDataRepositoryProvider;
        this.tabModuleViewModelProvider = tabModuleViewModelProvider;
        this.contentUseCaseProvider = contentUseCaseProvider;
        this.contentListRepositoryProvider = contentListRepositoryProvider;
        this.pixelTrackerBuilderProvider = pixelTrackerBuilderProvider;
    }

    /**
     * Static entry point with the same arguments as the constructor, which it passes on in the
     * same order.
     */
    public static ModulesViewModelFactory create(Provider<CfgMenuRepository> cfgMenuRepositoryProvider,
                                                Provider<BookMarkingRepository> bookMarkingRepositoryProvider, Provider<RightsEvaluator> rightsEvaluatorProvider,
                                                Provider<SessionState> sessionStateProvider, Provider<InitDataRepository> initDataRepositoryProvider,
                                                Provider<TabModuleViewModel> tabModuleViewModelProvider, Provider<ContentUseCase> contentUseCaseProvider,
                                                Provider<ContentListRepository> contentListRepositoryProvider, Provider<PixelTrackerBuilder> pixelTrackerBuilderProvider) {
        return new ModulesViewModelFactory(cfgMenuRepositoryProvider, bookMarkingRepositoryProvider, rightsEvaluatorProvider, sessionStateProvider, initDataRepositoryProvider, tabModuleViewModelProvider, contentUseCaseProvider, contentListRepositoryProvider, pixelTrackerBuilderProvider);
    }

    /**
     * Takes only the six constructor dependencies, without the three field-injected ones. The
     * SessionState is passed into the constructor parameter named authRepository.
     */
    public static ModulesViewModel newInstance(CfgMenuRepository cfgMenuRepository,
                                               BookMarkingRepository bookMarkingRepository, RightsEvaluator rightsEvaluator,
                                               SessionState authRepository, InitDataRepository initDataRepository,
                                               TabModuleViewModel tabModuleViewModel) {
        return new ModulesViewModel(cfgMenuRepository, bookMarkingRepository, rightsEvaluator, authRepository, initDataRepository, tabModuleViewModel);
    }

    @Override // javax.inject.Provider
    public ModulesViewModel get() {
        // Each of the six providers is called exactly once per get(), in argument order. Whether
        // TabModuleViewModel is shared or new depends on the provider that was passed in.
        ModulesViewModel modulesViewModelNewInstance = newInstance(this.cfgMenuRepositoryProvider.get(), this.bookMarkingRepositoryProvider.get(), this.rightsEvaluatorProvider.get(), this.sessionStateProvider.get(), this.initDataRepositoryProvider.get(), this.tabModuleViewModelProvider.get());
        // Field injection runs only after the constructor returns, so the constructor cannot rely
        // on contentUseCase, contentListRepository or pixelTrackerBuilder.
        ModulesViewModelInjector.injectContentUseCase(modulesViewModelNewInstance, this.contentUseCaseProvider.get());
        // The content list repository is set second, after the content use case and before the
        // pixel tracker builder.
        ModulesViewModelInjector.injectContentListRepository(modulesViewModelNewInstance, this.contentListRepositoryProvider.get());
        ModulesViewModelInjector.injectPixelTrackerBuilder(modulesViewModelNewInstance, this.pixelTrackerBuilderProvider.get());
        // The instance is returned only after all three setters have run, so callers never see it
        // half injected.
        return modulesViewModelNewInstance;
    }
}
