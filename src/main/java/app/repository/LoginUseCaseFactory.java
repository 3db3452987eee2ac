/*
 * Dagger factory for LightInitDataRepository that holds one Provider per constructor dependency:
 * the init-data API, endpoint store, common-values DAO, init-data DAO and device-id store. The
 * constructor and create() only store the providers, so nothing is resolved until get() runs,
 * which pulls a value from every provider and hands them to newInstance.
 */
package app.repository;

import app.database.dao.CommonValuesDao;
import app.database.dao.DeviceIdStore;
import app.database.dao.EndpointStore;
import app.database.dao.InitDataDao;

import app.network.LightInitDataApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginUseCaseFactory implements Factory<LightInitDataRepository> {
    private final Provider<LightInitDataApi> lightInitDataApi;

    private final Provider<EndpointStore> endpointStore;

    private final Provider<CommonValuesDao> commonValuesDao;

    private final Provider<InitDataDao> initDataDao;

    private final Provider<DeviceIdStore> deviceIdStore;

    public LoginUseCaseFactory(Provider<LightInitDataApi> lightInitDataApi,
                               Provider<EndpointStore> endpointStore, Provider<CommonValuesDao> commonValuesDao,
                               Provider<InitDataDao> initDataDao, Provider<DeviceIdStore> deviceIdStore) {
        this.lightInitDataApi = lightInitDataApi;
        this.endpointStore = endpointStore;
        this.commonValuesDao = commonValuesDao;
        this.initDataDao = initDataDao;
        this.deviceIdStore = deviceIdStore;
    }

    /**
     * create() does the same as the constructor and adds no caching.
     */
    public static LoginUseCaseFactory create(Provider<LightInitDataApi> lightInitDataApi,
                                             Provider<EndpointStore> endpointStore, Provider<CommonValuesDao> commonValuesDao,
                                             Provider<InitDataDao> initDataDao, Provider<DeviceIdStore> deviceIdStore) {
        return new LoginUseCaseFactory(lightInitDataApi, endpointStore, commonValuesDao, initDataDao, deviceIdStore);
    }

    /**
     * newInstance skips the providers, for callers that already hold all five dependencies and
     * want a repository directly.
     */
    public static LightInitDataRepository newInstance(LightInitDataApi lightInitDataApi,
                                                      EndpointStore endpointStore, CommonValuesDao commonValuesDao, InitDataDao initDataDao,
                                                      DeviceIdStore deviceIdStore) {
        return new LightInitDataRepository(lightInitDataApi, endpointStore, commonValuesDao, initDataDao, deviceIdStore);
    }

    @Override
    public LightInitDataRepository get() {
        // Each call resolves all five providers again and returns a new repository, so whether two
        // repositories share dependencies depends on what those providers return.
        return newInstance(lightInitDataApi.get(), endpointStore.get(),
                commonValuesDao.get(), initDataDao.get(), deviceIdStore.get());
    }
}
