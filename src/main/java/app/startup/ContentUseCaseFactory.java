package app.startup;

import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import java.util.concurrent.Executor;

import javax.inject.Provider;
import app.repository.CatalogRepository;
import app.repository.CfgMenuRepository;
import app.repository.RightsEvaluator;
import app.repository.ServiceDirectoryRepository;

import okhttp3.OkHttpClient;

/**
 * Builds a ContentUseCase with no constructor arguments, then fills its fields through
 * ManagerInjector.
 */
public final class ContentUseCaseFactory implements Factory<ContentUseCase> {
    private final Provider<CatalogRepository> catalogRepositoryProvider;
    private final Provider<CfgMenuRepository> cfgMenuRepositoryProvider;
    private final Provider<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider;
    private final Provider<RightsEvaluator> rightsEvaluatorProvider;
    private final Provider<CompositeDisposable> disposableProvider;
    private final Provider<OkHttpClient> httpClientProvider;
    private final Provider<Executor> executorProvider;

    public ContentUseCaseFactory(Provider<CatalogRepository> catalogRepositoryProvider,
            Provider<CfgMenuRepository> cfgMenuRepositoryProvider,
            Provider<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider,
            Provider<RightsEvaluator> rightsEvaluatorProvider,
            Provider<CompositeDisposable> disposableProvider,
            Provider<OkHttpClient> httpClientProvider,
            Provider<Executor> executorProvider) {
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        this.cfgMenuRepositoryProvider = cfgMenuRepositoryProvider;
        this.serviceDirectoryRepositoryProvider = serviceDirectoryRepositoryProvider;
        this.rightsEvaluatorProvider = rightsEvaluatorProvider;
        this.disposableProvider = disposableProvider;
        this.httpClientProvider = httpClientProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Same as calling the constructor; it adds no other behaviour.
     */
    public static ContentUseCaseFactory create(Provider<CatalogRepository> catalogRepositoryProvider,
            Provider<CfgMenuRepository> cfgMenuRepositoryProvider,
            Provider<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider,
            Provider<RightsEvaluator> rightsEvaluatorProvider,
            Provider<CompositeDisposable> disposableProvider,
            Provider<OkHttpClient> httpClientProvider,
            Provider<Executor> executorProvider) {
        return new ContentUseCaseFactory(catalogRepositoryProvider, cfgMenuRepositoryProvider, serviceDirectoryRepositoryProvider, rightsEvaluatorProvider, disposableProvider, httpClientProvider, executorProvider);
    }

    /**
     * Returns a bare instance; every dependency field is still unset until get() injects it.
     */
    public static ContentUseCase newInstance() {
        return new ContentUseCase();
    }

    /**
     * Every call makes a new ContentUseCase and calls get() on each provider once; nothing is
     * cached here. The injectors are plain field writes, so their order has no effect.
     */
    @Override
    public ContentUseCase get() {
        ContentUseCase contentUseCase = newInstance();
        ManagerInjector.setCatalogRepository(contentUseCase, catalogRepositoryProvider.get());
        ManagerInjector.setCfgMenuRepository(contentUseCase, cfgMenuRepositoryProvider.get());
        ManagerInjector.setServiceDirectoryRepository(contentUseCase, serviceDirectoryRepositoryProvider.get());
        ManagerInjector.setLicense(contentUseCase, rightsEvaluatorProvider.get());
        ManagerInjector.setDisposables(contentUseCase, disposableProvider.get());
        ManagerInjector.setHttpClient(contentUseCase, httpClientProvider.get());
        ManagerInjector.setExecutor(contentUseCase, executorProvider.get());
        return contentUseCase;
    }
}
