package app.repository;

import app.api2.IptvApi;
import app.database.SdDao;
import app.database.SessionStore;

import com.google.android.gms.cast.framework.CastContext;

import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Builds StbDiscovery. Each get() creates a new instance and caches
 * nothing.
 */
public final class StbDiscoveryFactory implements Factory<StbDiscovery> {
    private final Provider<CastContext> castContextProvider;

    private final Provider<IptvApi> iptvApiProvider;

    private final Provider<SessionStore> sessionStoreProvider;

    private final Provider<SdDao> sdDaoProvider;

    public StbDiscoveryFactory(Provider<CastContext> castContextProvider,
            Provider<IptvApi> iptvApiProvider, Provider<SessionStore> sessionStoreProvider,
            Provider<SdDao> sdDaoProvider) {
        this.castContextProvider = castContextProvider;
        this.iptvApiProvider = iptvApiProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.sdDaoProvider = sdDaoProvider;
    }

    public static StbDiscoveryFactory create(
            Provider<CastContext> castContextProvider, Provider<IptvApi> iptvApiProvider,
            Provider<SessionStore> sessionStoreProvider,
            Provider<SdDao> sdDaoProvider) {
        return new StbDiscoveryFactory( castContextProvider, iptvApiProvider, sessionStoreProvider, sdDaoProvider);
    }

    /**
     * Static so code that already holds the dependencies can build without providers.
     */
    public static StbDiscovery newInstance(CastContext castContext, IptvApi iptvApi, SessionStore sessionStore, SdDao sdDao) {
        return new StbDiscovery( castContext,  iptvApi,  sessionStore,  sdDao);
    }

    @Override
    public StbDiscovery get() {
        // All four providers are resolved again on every call, in constructor order.
        return newInstance( castContextProvider.get(), iptvApiProvider.get(), sessionStoreProvider.get(), sdDaoProvider.get());
    }
}
