package app.repository;

import app.database.dao.DeviceIdStore;
import app.database.dao.EndpointStore;
import app.network.TokenApi;
import app.util3.ApiClient;

import providers.e_2;
import providers.i_2;

/**
 * Same pattern for AnonymousRepository: each get() returns a fresh instance built from four
 * providers resolved at that moment.
 */
public final class DetailFactory implements e_2<AnonymousRepository> {
    private final i_2<TokenApi> tokenApiProvider;
    private final i_2<EndpointStore> endpointStoreProvider;
    private final i_2<DeviceIdStore> deviceIdStoreProvider;
    private final i_2<ApiClient> apiClientProvider;

    public DetailFactory(i_2<TokenApi> provider, i_2<EndpointStore> provider2, i_2<DeviceIdStore> provider3, i_2<ApiClient> provider4) {
        this.tokenApiProvider = provider;
        this.endpointStoreProvider = provider2;
        this.deviceIdStoreProvider = provider3;
        this.apiClientProvider = provider4;
    }

    /**
     * Names such as activityModel and scale do not match their types. Only argument position maps
     * each provider to a field.
     */
    public static DetailFactory create(i_2<TokenApi> activityModel, i_2<EndpointStore> mediaControllerCompatProvider, i_2<DeviceIdStore> scale, i_2<ApiClient> provider) {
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
