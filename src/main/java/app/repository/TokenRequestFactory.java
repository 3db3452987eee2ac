/*
 * Builds ServiceRepositoryImpl instances for Dagger from a SignOnApi, a SessionStore, a
 * DeviceIdStore, a CommonValuesDao, an EndpointStore, an Executor and an ApiClient. The seven
 * providers are captured at construction, and get() resolves each of them and passes the values to
 * newInstance, which forwards them in the same order to the ServiceRepositoryImpl constructor.
 * Every get() produces a new repository, and the factory keeps no other state.
 */
package app.repository;

import app.database.dao.CommonValuesDao;
import app.database.dao.DeviceIdStore;
import app.database.dao.EndpointStore;
import app.database.dao.SessionStore;
import app.network.SignOnApi;
import app.util3.ApiClient;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class TokenRequestFactory implements Factory<ServiceRepositoryImpl> {
    private final Provider<SignOnApi> apiServiceProvider;
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<DeviceIdStore> deviceIdStoreProvider;
    private final Provider<CommonValuesDao> commonValuesDaoProvider;
    private final Provider<EndpointStore> endpointStoreProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<ApiClient> apiClientProvider;

    /**
     * Only stores the providers; none of them is resolved until get().
     */
    public TokenRequestFactory(Provider<SignOnApi> provider, Provider<SessionStore> provider2, Provider<DeviceIdStore> provider3, Provider<CommonValuesDao> provider4, Provider<EndpointStore> provider5, Provider<Executor> provider6, Provider<ApiClient> provider7) {
        this.apiServiceProvider = provider;
        this.sessionStoreProvider = provider2;
        this.deviceIdStoreProvider = provider3;
        this.commonValuesDaoProvider = provider4;
        this.endpointStoreProvider = provider5;
        this.executorProvider = provider6;
        this.apiClientProvider = provider7;
    }

    /**
     * Static creation hook that forwards the seven providers by position to the constructor.
     */
    public static TokenRequestFactory create(Provider<SignOnApi> provider, Provider<SessionStore> provider2, Provider<DeviceIdStore> provider3, Provider<CommonValuesDao> provider4, Provider<EndpointStore> provider5, 
        Provider<Executor> provider6, 
        Provider<ApiClient> dataTransportProvider) 
    {
        return new TokenRequestFactory(provider, provider2, provider3, provider4, provider5, provider6, dataTransportProvider);
    }

    /**
     * Usable without providers when the caller already holds the seven dependencies; the
     * parameters keep the constructor's order.
     */
    public static ServiceRepositoryImpl newInstance(SignOnApi provider, 
    SessionStore modelUserToken, 
    DeviceIdStore scale, 
    CommonValuesDao pageDao, 
    EndpointStore RequestDataBuilder, 
    Executor modelMenu, 
    ApiClient apiClient) 
    {
        return new ServiceRepositoryImpl(provider, modelUserToken, scale, pageDao, RequestDataBuilder, modelMenu, apiClient);
    }

    /**
     * Java evaluates the arguments left to right, so the providers are resolved in declaration
     * order on each call, and any side effects of creating a dependency happen in that order.
     */
    @Override
    public ServiceRepositoryImpl get() {
        return newInstance(this.apiServiceProvider.get(), this.sessionStoreProvider.get(), this.deviceIdStoreProvider.get(), this.commonValuesDaoProvider.get(), this.endpointStoreProvider.get(), this.executorProvider.get(), this.apiClientProvider.get());
    }
}
