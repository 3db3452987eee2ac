/*
 * Dagger factory that holds one provider for each AdInfoRepository dependency. On each get() it
 * reads all three providers and builds a new repository through newInstance. create only wraps the
 * providers, while newInstance builds directly from ready values, in the constructor's order: api,
 * endpoint store, session store.
 */
package app.repository;

import app.api2.SessionApi;
import app.database.SdDao;
import app.database.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdInfoRepositoryFactory implements Factory<AdInfoRepository> {
    private final Provider<SessionApi> pulseApiProvider;

    private final Provider<SdDao> endpointsProvider;

    private final Provider<SessionStore> userSessionProvider;

    public AdInfoRepositoryFactory(
            Provider<SessionApi> pulseApiProvider,
            Provider<SdDao> endpointsProvider,
            Provider<SessionStore> userSessionProvider) {
        this.pulseApiProvider = pulseApiProvider;
        this.endpointsProvider = endpointsProvider;
        this.userSessionProvider = userSessionProvider;
    }

    @Override
    public AdInfoRepository get() {
        // Each call yields a new repository; whether the dependencies are shared depends on how
        // the providers are bound.
        return newInstance(pulseApiProvider.get(), endpointsProvider.get(), userSessionProvider.get() );
    }

    public static AdInfoRepositoryFactory create(
            Provider<SessionApi> pulseApiProvider,
            Provider<SdDao> endpointsProvider,
            Provider<SessionStore> userSessionProvider) {
        return new AdInfoRepositoryFactory(pulseApiProvider, endpointsProvider, userSessionProvider);
    }

    public static AdInfoRepository newInstance(SessionApi pulseApi, SdDao endpoints, SessionStore userSession) {
        return new AdInfoRepository(pulseApi, endpoints, userSession);
    }
}
