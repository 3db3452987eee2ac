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
public final class DetailFactory implements Factory<AnonymousRepository> {
    private final Provider<TokenApi> tokenApiProvider;
    private final Provider<EndpointStore> endpointStoreProvider;
    private final Provider<DeviceIdStore> deviceIdStoreProvider;
    private final Provider<ApiClient> apiClientProvider;

    public DetailFactory(Provider<TokenApi> provider, Provider<EndpointStore> provider2, Provider<DeviceIdStore> provider3, Provider<ApiClient> provider4) {
        this.tokenApiProvider = provider;
        this.endpointStoreProvider = provider2;
        this.deviceIdStoreProvider = provider3;
        this.apiClientProvider = provider4;
    }

    /**
     * Names such as activityModel and scale do not match their types. Only argument position maps
     * each provider to a field.
     */
    public static DetailFactory create(Provider<TokenApi> activityModel, Provider<EndpointStore> mediaControllerCompatProvider, Provider<DeviceIdStore> scale, Provider<ApiClient> provider) {
        return new DetailFactory(activityModel, mediaControllerCompatProvider, scale, provider);
    }

    public static AnonymousRepository newInstance(TokenApi provider, EndpointStore apiClientDataTransport, DeviceIdStore playerCallback, ApiClient userTokenModel) {
        return new AnonymousRepository(provider, apiClientDataTransport, playerCallback, userTokenModel);
    }

    @Override
    public AnonymousRepository get() {
        // Providers are resolved in declaration order, matching the AnonymousRepository
        // constructor parameters one to one.
        return newInstance(this.tokenApiProvider.get(), this.endpointStoreProvider.get(), this.deviceIdStoreProvider.get(), this.apiClientProvider.get());
    }
}
