package app.repository;

import app.database.dao.CommonValuesDao;
import app.database.dao.DeviceIdStore;
import app.database.dao.EndpointStore;
import app.database.dao.SessionStore;
import app.network.ApiService25;
import app.util3.ApiClient;

import java.util.concurrent.Executor;

import providers.e_2;
import providers.i_2;

/**
 * Produces ServiceRepositoryImpl, the type held by both credentials token callbacks. Each get()
 * builds a new instance from seven providers.
 */
public final class TokenRequestFactory implements e_2<ServiceRepositoryImpl> {
    private final i_2<ApiService25> apiServiceProvider;
    private final i_2<SessionStore> sessionStoreProvider;
    private final i_2<DeviceIdStore> deviceIdStoreProvider;
    private final i_2<CommonValuesDao> commonValuesDaoProvider;
    private final i_2<EndpointStore> endpointStoreProvider;
    private final i_2<Executor> executorProvider;
    private final i_2<ApiClient> apiClientProvider;

    public TokenRequestFactory(i_2<ApiService25> provider, i_2<SessionStore> provider2, i_2<DeviceIdStore> provider3, i_2<CommonValuesDao> provider4, i_2<EndpointStore> provider5, i_2<Executor> provider6, i_2<ApiClient> provider7) {
        this.apiServiceProvider = provider;
        this.sessionStoreProvider = provider2;
        this.deviceIdStoreProvider = provider3;
        this.commonValuesDaoProvider = provider4;
        this.endpointStoreProvider = provider5;
        this.executorProvider = provider6;
        this.apiClientProvider = provider7;
    }

    /**
     * Arguments pass through in constructor order. The last one, despite its name, becomes
     * apiClientProvider.
     */
    public static TokenRequestFactory create(i_2<ApiService25> provider, i_2<SessionStore> provider2, i_2<DeviceIdStore> provider3, i_2<CommonValuesDao> provider4, i_2<EndpointStore> provider5, 
        i_2<Executor> provider6, 
        i_2<ApiClient> dataTransportProvider) 
    {
        return new TokenRequestFactory(provider, provider2, provider3, provider4, provider5, provider6, dataTransportProvider);
    }

    /**
     * Names such as scale and RequestDataBuilder do not describe their types, so only position
     * counts. All seven types differ, so a swapped pair fails to compile.
     */
    public static ServiceRepositoryImpl newInstance(ApiService25 provider, 
    SessionStore modelUserToken, 
    DeviceIdStore scale, 
    CommonValuesDao pageDao, 
    EndpointStore RequestDataBuilder, 
    Executor modelMenu, 
    ApiClient apiClient) 
    {
        return new ServiceRepositoryImpl(provider, modelUserToken, scale, pageDao, RequestDataBuilder, modelMenu, apiClient);
    }

    @Override
    public ServiceRepositoryImpl get() {
        // All seven providers are resolved on every call, before the repository is constructed.
        return newInstance(this.apiServiceProvider.get(), this.sessionStoreProvider.get(), this.deviceIdStoreProvider.get(), this.commonValuesDaoProvider.get(), this.endpointStoreProvider.get(), this.executorProvider.get(), this.apiClientProvider.get());
    }
}
