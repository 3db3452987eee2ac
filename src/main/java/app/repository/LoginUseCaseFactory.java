package app.repository;

import app.database.dao.CommonValuesDao;
import app.database.dao.DeviceIdStore;
import app.database.dao.EndpointStore;
import app.database.dao.InitDataDao;

import app.network.ApiService17;

import providers.e_2;
import providers.i_2;

/**
 * Builds LightInitDataRepository from five held dependencies. Every get() constructs a new
 * instance, so nothing is cached here.
 */
public final class LoginUseCaseFactory implements e_2<LightInitDataRepository> {
    private final i_2<ApiService17> apiService17;

    private final i_2<EndpointStore> endpointStore;

    private final i_2<CommonValuesDao> commonValuesDao;

    private final i_2<InitDataDao> initDataDao;

    private final i_2<DeviceIdStore> deviceIdStore;

    public LoginUseCaseFactory(i_2<ApiService17> apiService17,
                               i_2<EndpointStore> endpointStore, i_2<CommonValuesDao> commonValuesDao,
                               i_2<InitDataDao> initDataDao, i_2<DeviceIdStore> deviceIdStore) {
        this.apiService17 = apiService17;
        this.endpointStore = endpointStore;
        this.commonValuesDao = commonValuesDao;
        this.initDataDao = initDataDao;
        this.deviceIdStore = deviceIdStore;
    }

    /**
     * Only stores the dependencies. Nothing is fetched or constructed until get() is called.
     */
    public static LoginUseCaseFactory create(i_2<ApiService17> apiService17,
                                             i_2<EndpointStore> endpointStore, i_2<CommonValuesDao> commonValuesDao,
                                             i_2<InitDataDao> initDataDao, i_2<DeviceIdStore> deviceIdStore) {
        return new LoginUseCaseFactory(apiService17, endpointStore, commonValuesDao, initDataDao, deviceIdStore);
    }

    public static LightInitDataRepository newInstance(ApiService17 apiService17,
                                                      EndpointStore endpointStore, CommonValuesDao commonValuesDao, InitDataDao initDataDao,
                                                      DeviceIdStore deviceIdStore) {
        // Argument order must follow the LightInitDataRepository constructor signature. The values
        // are passed straight through.
        return new LightInitDataRepository(apiService17, endpointStore, commonValuesDao, initDataDao, deviceIdStore);
    }

    @Override
    public LightInitDataRepository get() {
        // The dependencies are fetched afresh on each call, in the same order as the newInstance
        // parameters.
        return newInstance(apiService17.get(), endpointStore.get(),
                commonValuesDao.get(), initDataDao.get(), deviceIdStore.get());
    }
}
