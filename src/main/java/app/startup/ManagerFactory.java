package app.startup;

import ig.e_2;

import java.util.concurrent.Executor;

import mg.a_2;

import app.repository.CatalogRepository;
import app.repository.CfgMenuRepository;
import app.repository.RightsEvaluator;
import app.repository.ServiceDirectoryRepository;

import okhttp3.OkHttpClient;

/**
 * Builds a ContentUseCase with no constructor arguments, then fills its fields through
 * ManagerInjector.
 */
public final class ManagerFactory implements e_2<ContentUseCase> {
    /**
     * Provider names differ from what they supply. configProvider supplies the CatalogRepository,
     * playerProvider the CfgMenuRepository, catalogProvider the ServiceDirectoryRepository and
     * licenseProvider the RightsEvaluator.
     */
    private final a_2<CatalogRepository> configProvider;
    private final a_2<CfgMenuRepository> playerProvider;
    private final a_2<ServiceDirectoryRepository> catalogProvider;
    private final a_2<RightsEvaluator> licenseProvider;
    private final a_2<io.reactivex.disposables.a_2> disposableProvider;
    private final a_2<OkHttpClient> httpClientProvider;
    private final a_2<Executor> executorProvider;

    public ManagerFactory(a_2<CatalogRepository> configProvider,
            a_2<CfgMenuRepository> playerProvider,
            a_2<ServiceDirectoryRepository> catalogProvider,
            a_2<RightsEvaluator> licenseProvider,
            a_2<io.reactivex.disposables.a_2> disposableProvider,
            a_2<OkHttpClient> httpClientProvider,
            a_2<Executor> executorProvider) {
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
    public static ManagerFactory create(a_2<CatalogRepository> configProvider,
            a_2<CfgMenuRepository> playerProvider,
            a_2<ServiceDirectoryRepository> catalogProvider,
            a_2<RightsEvaluator> licenseProvider,
            a_2<io.reactivex.disposables.a_2> disposableProvider,
            a_2<OkHttpClient> httpClientProvider,
            a_2<Executor> executorProvider) {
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
