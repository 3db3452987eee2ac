package app.repository;

import app.database.dao.DeviceIdStore;
import app.database.dao.EndpointStore;
import app.network.TokenApi;
import app.util3.ApiClient;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Same pattern for AnonymousRepository: each get() returns a fresh instance built from four
 * providers resolved at that moment.
 */
public final class AnonymousRepositoryFactory implements Factory<AnonymousRepository> {
    private final Provider<TokenApi> tokenApiProvider;
    private final Provider<EndpointStore> endpointStoreProvider;
    private final Provider<DeviceIdStore> deviceIdStoreProvider;
    private final Provider<ApiClient> apiClientProvider;

    public AnonymousRepositoryFactory(Provider<TokenApi> tokenApiProvider, Provider<EndpointStore> endpointStoreProvider, Provider<DeviceIdStore> deviceIdStoreProvider, Provider<ApiClient> apiClientProvider) {
        this.tokenApiProvider = tokenApiProvider;
        this.endpointStoreProvider = endpointStoreProvider;
        this.deviceIdStoreProvider = deviceIdStoreProvider;
        this.apiClientProvider = apiClientProvider;
    }

    public static AnonymousRepositoryFactory create(Provider<TokenApi> tokenApiProvider, Provider<EndpointStore> endpointStoreProvider, Provider<DeviceIdStore> deviceIdStoreProvider, Provider<ApiClient> apiClientProvider) {
        return new AnonymousRepositoryFactory(tokenApiProvider, endpointStoreProvider, deviceIdStoreProvider, apiClientProvider);
    }

    public static AnonymousRepository newInstance(TokenApi tokenApi, EndpointStore endpointStore, DeviceIdStore deviceIdStore, ApiClient apiClient) {
        return new AnonymousRepository(tokenApi, endpointStore, deviceIdStore, apiClient);
    }

    @Override
    public AnonymousRepository get() {
        // Providers are resolved in declaration order, matching the AnonymousRepository
        // constructor parameters one to one.
        return newInstance(this.tokenApiProvider.get(), this.endpointStoreProvider.get(), this.deviceIdStoreProvider.get(), this.apiClientProvider.get());
    }
}
