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
public final class ManagerFactory implements Factory<ContentUseCase> {
    /**
     * Provider names differ from what they supply. configProvider supplies the CatalogRepository,
     * playerProvider the CfgMenuRepository, catalogProvider the ServiceDirectoryRepository and
     * licenseProvider the RightsEvaluator.
     */
    private final Provider<CatalogRepository> configProvider;
    private final Provider<CfgMenuRepository> playerProvider;
    private final Provider<ServiceDirectoryRepository> catalogProvider;
    private final Provider<RightsEvaluator> licenseProvider;
    private final Provider<CompositeDisposable> disposableProvider;
    private final Provider<OkHttpClient> httpClientProvider;
    private final Provider<Executor> executorProvider;

    public ManagerFactory(Provider<CatalogRepository> configProvider,
            Provider<CfgMenuRepository> playerProvider,
            Provider<ServiceDirectoryRepository> catalogProvider,
            Provider<RightsEvaluator> licenseProvider,
            Provider<CompositeDisposable> disposableProvider,
            Provider<OkHttpClient> httpClientProvider,
            Provider<Executor> executorProvider) {
        this.configProvider = configProvider;
        this.playerProvider = playerProvider;
        this.catalogProvider = catalogProvider;
        this.licenseProvider = licenseProvider;
        this.disposableProvider = disposableProvider;
        this.httpClientProvider = httpClientProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Same as calling the constructor; it adds no other behaviour.
     */
    public static ManagerFactory create(Provider<CatalogRepository> configProvider,
            Provider<CfgMenuRepository> playerProvider,
            Provider<ServiceDirectoryRepository> catalogProvider,
            Provider<RightsEvaluator> licenseProvider,
            Provider<CompositeDisposable> disposableProvider,
            Provider<OkHttpClient> httpClientProvider,
            Provider<Executor> executorProvider) {
        return new ManagerFactory(configProvider, playerProvider, catalogProvider, licenseProvider, disposableProvider, httpClientProvider, executorProvider);
    }

    /**
     * Returns a bare instance; every dependency field is still unset until get() injects it.
     */
    public static ContentUseCase createSession() {
        return new ContentUseCase();
    }

    /**
     * Every call makes a new ContentUseCase and calls get() on each provider once; nothing is
     * cached here. The injectors are plain field writes, so their order has no effect.
     */
    @Override
    public ContentUseCase get() {
        ContentUseCase contentUseCase = createSession();
        ManagerInjector.setConfig(contentUseCase, configProvider.get());
        ManagerInjector.setPlayerConfig(contentUseCase, playerProvider.get());
        ManagerInjector.setContent(contentUseCase, catalogProvider.get());
        ManagerInjector.setLicense(contentUseCase, licenseProvider.get());
        ManagerInjector.setDisposables(contentUseCase, disposableProvider.get());
        ManagerInjector.setHttpClient(contentUseCase, httpClientProvider.get());
        ManagerInjector.setExecutor(contentUseCase, executorProvider.get());
        return contentUseCase;
    }
}
