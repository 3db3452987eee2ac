package app.repository;

import app.api2.HzTokenApi;
import app.database.InitDataDao;
import app.database.SdDao;
import app.database.SessionStore;

import mg.a_2;

/**
 * Each get() builds a new HomeZoneService from freshly resolved providers.
 */
public final class HomeZoneServiceFactory implements ig.e_2<HomeZoneService> {

    private final a_2<HzTokenApi> apiProvider;

    private final a_2<InitDataDao> homeZoneProvider;

    private final a_2<SessionStore> userDataProvider;

    private final a_2<SdDao> endpointsProvider;

    public HomeZoneServiceFactory(a_2<HzTokenApi> apiProvider,
                                  a_2<InitDataDao> homeZoneProvider,
                                  a_2<SessionStore> userDataProvider,
                                  a_2<SdDao> endpointsProvider) {
        this.apiProvider = apiProvider;
        this.homeZoneProvider = homeZoneProvider;
        this.userDataProvider = userDataProvider;
        this.endpointsProvider = endpointsProvider;
    }

    @Override
    public HomeZoneService get() {
        // Order matches the constructor (api, home-zone DAO, session store, endpoints), which
        // differs from the service's field order.
        return newInstance(apiProvider.get(), homeZoneProvider.get(), userDataProvider.get(), endpointsProvider.get());
    }

    public static HomeZoneServiceFactory create(a_2<HzTokenApi> apiProvider,
                                                a_2<InitDataDao> homeZoneProvider,
                                                a_2<SessionStore> userDataProvider,
                                                a_2<SdDao> endpointsProvider) {
        return new HomeZoneServiceFactory(apiProvider, homeZoneProvider, userDataProvider, endpointsProvider);
    }

    public static HomeZoneService newInstance(HzTokenApi api, InitDataDao homeZoneRepo, SessionStore userData,
                                              SdDao endpoints) {
        return new HomeZoneService(api, homeZoneRepo, userData, endpoints);
    }
}
