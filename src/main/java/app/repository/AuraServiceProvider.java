/*
 * Dagger factory that builds a CdnTokenManager from six injected providers. create() only stores
 * the providers, and nothing is resolved until get() is called. get() then pulls one value from
 * each provider and passes all six, in a fixed order, to newInstance. newInstance can also be
 * called directly with ready-made dependencies when no providers are involved. The field names do
 * not match their types: clientProvider supplies the JsonHelper, mapperProvider the
 * PreferencesManager and clientFactoryProvider the ApiClient.
 */
package app.repository;

import app.database.dao.EndpointStore;
import app.database.dao.JsonHelper;
import app.database.dao.SessionStore;

import app.network.CdnTokenApi;

import app.util3.ApiClient;
import app.util3.PreferencesManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuraServiceProvider implements Factory<CdnTokenManager> {
    private final Provider<EndpointStore> endpointsProvider;
    private final Provider<JsonHelper> clientProvider;
    private final Provider<SessionStore> userDataProvider;
    private final Provider<CdnTokenApi> tokenProvider;
    private final Provider<PreferencesManager> mapperProvider;
    private final Provider<ApiClient> clientFactoryProvider;

    public AuraServiceProvider(Provider<EndpointStore> provider,
                               Provider<JsonHelper> provider2,
                               Provider<SessionStore> provider3,
                               Provider<CdnTokenApi> provider4,
                               Provider<PreferencesManager> provider5,
                               Provider<ApiClient> provider6) {
        // The constructor only keeps the provider references, so a failing dependency surfaces at
        // get(), not here.
        this.endpointsProvider = provider;
        this.clientProvider = provider2;
        this.userDataProvider = provider3;
        this.tokenProvider = provider4;
        this.mapperProvider = provider5;
        this.clientFactoryProvider = provider6;
    }

    public static AuraServiceProvider create(Provider<EndpointStore> provider,
                                              Provider<JsonHelper> provider2,
                                              Provider<SessionStore> provider3,
                                              Provider<CdnTokenApi> provider4,
                                              Provider<PreferencesManager> provider5,
                                              Provider<ApiClient> provider6) {
        return new AuraServiceProvider(provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static CdnTokenManager newInstance(EndpointStore endpointStore,
                                               JsonHelper jsonHelper,
                                               SessionStore sessionStore,
                                               CdnTokenApi cdnTokenApi,
                                               PreferencesManager preferencesManager,
                                               ApiClient apiClient) {
        // Arguments go positionally to CdnTokenManager's constructor, so swapping two same-typed
        // parameters here would miswire them silently.
        return new CdnTokenManager(endpointStore, jsonHelper, sessionStore, cdnTokenApi, preferencesManager, apiClient);
    }

    @Override
    public CdnTokenManager get() {
        // Every get() resolves each provider again, so whether instances are shared across
        // managers depends on how each binding is scoped.
        return newInstance(this.endpointsProvider.get(),
                this.clientProvider.get(),
                this.userDataProvider.get(),
                this.tokenProvider.get(),
                this.mapperProvider.get(),
                this.clientFactoryProvider.get());
    }
}
