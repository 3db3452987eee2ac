/*
 * Dagger factory for HomeZoneService. get resolves the four providers on every call and builds a
 * new service; create only stores the providers.
 */
package app.repository;

import app.api2.HzTokenApi;
import app.database.InitDataDao;
import app.database.SdDao;
import app.database.SessionStore;

import javax.inject.Provider;

public final class HomeZoneServiceFactory implements dagger.internal.Factory<HomeZoneService> {

    private final Provider<HzTokenApi> apiProvider;

    private final Provider<InitDataDao> homeZoneProvider;

    private final Provider<SessionStore> userDataProvider;

    private final Provider<SdDao> endpointsProvider;

    public HomeZoneServiceFactory(Provider<HzTokenApi> apiProvider,
                                  Provider<InitDataDao> homeZoneProvider,
                                  Provider<SessionStore> userDataProvider,
                                  Provider<SdDao> endpointsProvider) {
        this.apiProvider = apiProvider;
        this.homeZoneProvider = homeZoneProvider;
        this.userDataProvider = userDataProvider;
        this.endpointsProvider = endpointsProvider;
    }

    @Override
    public HomeZoneService get() {
        // Arguments follow the HomeZoneService constructor order: API, init data store, session
        // store, endpoint store.
        return newInstance(apiProvider.get(), homeZoneProvider.get(), userDataProvider.get(), endpointsProvider.get());
    }

    public static HomeZoneServiceFactory create(Provider<HzTokenApi> apiProvider,
                                                Provider<InitDataDao> homeZoneProvider,
                                                Provider<SessionStore> userDataProvider,
                                                Provider<SdDao> endpointsProvider) {
        return new HomeZoneServiceFactory(apiProvider, homeZoneProvider, userDataProvider, endpointsProvider);
    }

    /**
     * Builds a service without providers; the argument order must match the HomeZoneService
     * constructor.
     */
    public static HomeZoneService newInstance(HzTokenApi api, InitDataDao homeZoneRepo, SessionStore userData,
                                              SdDao endpoints) {
        return new HomeZoneService(api, homeZoneRepo, userData, endpoints);
    }
}
