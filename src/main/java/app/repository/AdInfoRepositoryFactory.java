package app.repository;

import app.api2.SessionApi;
import app.database.SdDao;
import app.database.SessionStore;

import ig.e_2;

import mg.a_2;

/**
 * Each get() builds a new AdInfoRepository from the values its three providers return. newInstance
 * builds one from ready instances.
 */
public final class AdInfoRepositoryFactory implements e_2<AdInfoRepository> {
    private final a_2<SessionApi> pulseApiProvider;

    private final a_2<SdDao> endpointsProvider;

    private final a_2<SessionStore> userSessionProvider;

    public AdInfoRepositoryFactory(
            a_2<SessionApi> pulseApiProvider,
            a_2<SdDao> endpointsProvider,
            a_2<SessionStore> userSessionProvider) {
        this.pulseApiProvider = pulseApiProvider;
        this.endpointsProvider = endpointsProvider;
        this.userSessionProvider = userSessionProvider;
    }

    @Override
    public AdInfoRepository get() {
        return newInstance(pulseApiProvider.get(), endpointsProvider.get(), userSessionProvider.get() );
    }

    public static AdInfoRepositoryFactory create(
            a_2<SessionApi> pulseApiProvider,
            a_2<SdDao> endpointsProvider,
            a_2<SessionStore> userSessionProvider) {
        return new AdInfoRepositoryFactory(pulseApiProvider, endpointsProvider, userSessionProvider);
    }

    public static AdInfoRepository newInstance(SessionApi pulseApi, SdDao endpoints, SessionStore userSession) {
        return new AdInfoRepository(pulseApi, endpoints, userSession);
    }
}
