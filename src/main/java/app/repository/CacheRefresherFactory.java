/*
 * Builds CacheRefresher instances for Dagger from an EndpointStore, a PreferencesManager and an
 * Executor. The three providers are held in fields, and get() resolves each one and hands the
 * results to newInstance, which calls the constructor in that fixed order. Each get() call
 * constructs a new CacheRefresher, while whether the dependencies themselves are shared depends on
 * how their providers are scoped.
 */
package app.repository;

import app.database.dao.EndpointStore;
import app.util3.PreferencesManager;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class CacheRefresherFactory implements Factory<CacheRefresher> {
    private final Provider<EndpointStore> endpointStoreProvider;
    private final Provider<PreferencesManager> preferencesManagerProvider;
    private final Provider<Executor> executorProvider;

    public CacheRefresherFactory(Provider<EndpointStore> endpointStoreProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<Executor> executorProvider) {
        this.endpointStoreProvider = endpointStoreProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.executorProvider = executorProvider;
    }

    public static CacheRefresherFactory create(Provider<EndpointStore> endpointStoreProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<Executor> executorProvider) {
        return new CacheRefresherFactory(endpointStoreProvider, preferencesManagerProvider, executorProvider);
    }

    /**
     * Static path that skips the providers, so a caller that already holds the three dependencies
     * can build one directly; the argument order must match the CacheRefresher constructor.
     */
    public static CacheRefresher newInstance(EndpointStore endpointStore, PreferencesManager preferencesManager, Executor executor) {
        return new CacheRefresher(endpointStore, preferencesManager, executor);
    }

    @Override
    public CacheRefresher get() {
        return newInstance(this.endpointStoreProvider.get(), this.preferencesManagerProvider.get(), this.executorProvider.get());
    }
}
