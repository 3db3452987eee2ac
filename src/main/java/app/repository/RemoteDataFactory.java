package app.repository;

import app.database.dao.EndpointStore;
import app.util3.PreferencesManager;

import java.util.concurrent.Executor;

import providers.e_2;
import providers.i_2;

/**
 * Each get() returns a new CacheRefresher. Its three dependencies are looked up at that call, not
 * when the factory is built.
 */
public final class RemoteDataFactory implements e_2<CacheRefresher> {
    private final i_2<EndpointStore> endpointStoreProvider;
    private final i_2<PreferencesManager> preferencesManagerProvider;
    private final i_2<Executor> executorProvider;

    public RemoteDataFactory(i_2<EndpointStore> provider, i_2<PreferencesManager> provider2, i_2<Executor> provider3) {
        this.endpointStoreProvider = provider;
        this.preferencesManagerProvider = provider2;
        this.executorProvider = provider3;
    }

    public static RemoteDataFactory create(i_2<EndpointStore> viewManager, i_2<PreferencesManager> mainModel, i_2<Executor> adapterManager) {
        return new RemoteDataFactory(viewManager, mainModel, adapterManager);
    }

    /**
     * Direct construction for callers that already hold the endpoint store, preferences and
     * executor, with no providers involved.
     */
    public static CacheRefresher newInstance(EndpointStore apiClientDataTransport, PreferencesManager userTokenModel, Executor modelMenu) {
        return new CacheRefresher(apiClientDataTransport, userTokenModel, modelMenu);
    }

    @Override
    public CacheRefresher get() {
        // Resolution order is endpoint store, then preferences, then executor, matching the
        // constructor parameters.
        return newInstance(this.endpointStoreProvider.get(), this.preferencesManagerProvider.get(), this.executorProvider.get());
    }
}
