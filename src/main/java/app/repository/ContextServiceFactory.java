package app.repository;

import java.util.concurrent.Executor;

import app.api2.ApiClient;
import app.database.ConfigRepository;
import app.database.SdDao;

import mg.a_2;

/**
 * Each get() builds a new ContextService and resolves the providers in constructor order: api,
 * endpoints, settings, executor.
 */
public final class ContextServiceFactory implements ig.e_2<ContextService> {
    private final a_2<ApiClient> apiProvider;

    private final a_2<SdDao> endpointsProvider;

    private final a_2<ConfigRepository> settingsProvider;

    private final a_2<Executor> executorProvider;

    public ContextServiceFactory(a_2<ApiClient> apiProvider,
                                 a_2<SdDao> endpointsProvider,
                                 a_2<ConfigRepository> settingsProvider,
                                 a_2<Executor> executorProvider) {
        this.apiProvider = apiProvider;
        this.endpointsProvider = endpointsProvider;
        this.settingsProvider = settingsProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public ContextService get() {
        return newInstance(apiProvider.get(), endpointsProvider.get(), settingsProvider.get(), executorProvider.get());
    }

    public static ContextServiceFactory create(a_2<ApiClient> apiProvider,
                                               a_2<SdDao> endpointsProvider,
                                               a_2<ConfigRepository> settingsProvider,
                                               a_2<Executor> executorProvider) {
        return new ContextServiceFactory(apiProvider, endpointsProvider, settingsProvider, executorProvider);
    }

    /**
     * Lets callers build the service without providers; the argument order must match the
     * ContextService constructor.
     */
    public static ContextService newInstance(ApiClient api, SdDao endpoints, ConfigRepository settings, Executor executor) {
        return new ContextService(api, endpoints, settings, executor);
    }
}
