/*
 * Dagger factory that supplies ServiceDirectoryRepository instances from four providers. create
 * only wraps the providers, get resolves them and builds a repository, and newInstance builds one
 * directly from already resolved values.
 */
package app.repository;

import java.util.concurrent.Executor;

import app.api2.ApiClient;
import app.database.ConfigRepository;
import app.database.SdDao;

import javax.inject.Provider;

/**
 * Each get() builds a new ServiceDirectoryRepository and resolves the providers in constructor order: api,
 * endpoints, settings, executor.
 */
public final class ContextServiceFactory implements dagger.internal.Factory<ServiceDirectoryRepository> {
    /**
     * Supplies the API client passed first to the repository constructor.
     */
    private final Provider<ApiClient> apiProvider;

    private final Provider<SdDao> endpointsProvider;

    private final Provider<ConfigRepository> settingsProvider;

    /**
     * Supplies the executor passed last to the repository constructor.
     */
    private final Provider<Executor> executorProvider;

    public ContextServiceFactory(Provider<ApiClient> apiProvider,
                                 Provider<SdDao> endpointsProvider,
                                 Provider<ConfigRepository> settingsProvider,
                                 Provider<Executor> executorProvider) {
        this.apiProvider = apiProvider;
        this.endpointsProvider = endpointsProvider;
        this.settingsProvider = settingsProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public ServiceDirectoryRepository get() {
        // Nothing is cached here. Whether two repositories share a dependency depends only on how
        // each provider is scoped.
        return newInstance(apiProvider.get(), endpointsProvider.get(), settingsProvider.get(), executorProvider.get());
    }

    public static ContextServiceFactory create(Provider<ApiClient> apiProvider,
                                               Provider<SdDao> endpointsProvider,
                                               Provider<ConfigRepository> settingsProvider,
                                               Provider<Executor> executorProvider) {
        // Only stores the providers; none is resolved until get is called.
        return new ContextServiceFactory(apiProvider, endpointsProvider, settingsProvider, executorProvider);
    }

    /**
     * Lets callers build the service without providers; the argument order must match the
     * ServiceDirectoryRepository constructor.
     */
    public static ServiceDirectoryRepository newInstance(ApiClient api, SdDao endpoints, ConfigRepository settings, Executor executor) {
        return new ServiceDirectoryRepository(api, endpoints, settings, executor);
    }
}
