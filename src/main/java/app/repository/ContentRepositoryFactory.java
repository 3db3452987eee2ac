/*
 * Builds ContentRepository instances from six injected providers and implements the Dagger Factory
 * interface. The static create method wraps the providers in a factory. Each call to get asks
 * every provider for a value and passes the results, in a fixed order, to newInstance, which calls
 * the repository constructor directly. Whether repeated get calls share dependencies therefore
 * depends on how each provider is scoped, not on this class.
 */
package app.repository;

import app.database.dao.SessionStore;
import app.database.dao.StbMetadataDao;
import app.database.dao.EndpointStore;

import app.network.StbApi;

import android.app.Application;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each provider is held unresolved, so no dependency is built until get is called.
 */
public final class ContentRepositoryFactory implements Factory<ContentRepository> {
    private final Provider<Application> appContextProvider;
    private final Provider<StbMetadataDao> stbMetadataDaoProvider;
    private final Provider<EndpointStore> sdDaoProvider;
    private final Provider<SessionStore> loginDaoProvider;
    private final Provider<StbApi> serviceProvider;
    private final Provider<Executor> executorProvider;

    /**
     * The six providers are stored in the same order that get later uses to pass their values to
     * the repository constructor.
     */
    public ContentRepositoryFactory(Provider<Application> appContextProvider, Provider<StbMetadataDao> stbMetadataDaoProvider, Provider<EndpointStore> sdDaoProvider, Provider<SessionStore> loginDaoProvider, Provider<StbApi> serviceProvider, Provider<Executor> executorProvider) {
        this.appContextProvider = appContextProvider;
        this.stbMetadataDaoProvider = stbMetadataDaoProvider;
        this.sdDaoProvider = sdDaoProvider;
        this.loginDaoProvider = loginDaoProvider;
        this.serviceProvider = serviceProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Static entry point that wraps the supplied providers in a new factory without resolving any
     * of them.
     */
    public static ContentRepositoryFactory create(Provider<Application> appContextProvider, Provider<StbMetadataDao> stbMetadataDaoProvider, Provider<EndpointStore> sdDaoProvider, Provider<SessionStore> loginDaoProvider, Provider<StbApi> serviceProvider, Provider<Executor> executorProvider) {
        return new ContentRepositoryFactory(appContextProvider, stbMetadataDaoProvider, sdDaoProvider, loginDaoProvider, serviceProvider, executorProvider);
    }

    /**
     * Builds a repository from values already in hand, bypassing the providers, so callers can
     * supply their own instances.
     */
    public static ContentRepository newInstance(Application appContext, StbMetadataDao stbMetadataDao, EndpointStore sdDao, SessionStore loginDao, StbApi service, Executor executor) {
        return new ContentRepository(appContext, stbMetadataDao, sdDao, loginDao, service, executor);
    }

    @Override
    public ContentRepository get() {
        // Argument order must match the ContentRepository constructor: application, metadata DAO,
        // EndpointStore, SessionStore, StbApi, then executor.
        return newInstance(appContextProvider.get(), stbMetadataDaoProvider.get(), sdDaoProvider.get(), loginDaoProvider.get(), serviceProvider.get(), executorProvider.get());
    }
}
