/*
 * Builds ProfileRepository objects for Dagger from nine injected dependencies: ProfilesApi,
 * ProfileDao, CommonValuesDao, OfflineStatus, InitDataDao, EndpointStore, SessionStore, an
 * Executor and an ApiClient. The constructor stores one provider per dependency, and get()
 * resolves all nine and forwards them to newInstance, which passes them by position to the
 * ProfileRepository constructor. The same order is repeated across create, the constructor,
 * newInstance and get(), so adding or removing a dependency means editing all four.
 */
package app.repository;

import app.database.dao.CommonValuesDao;
import app.database.dao.EndpointStore;
import app.database.dao.InitDataDao;
import app.database.dao.OfflineStatus;
import app.database.dao.ProfileDao;
import app.database.dao.SessionStore;
import app.network.ProfilesApi;
import app.util3.ApiClient;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContentDetailFactory implements Factory<ProfileRepository> {
    private final Provider<ProfilesApi> profilesApiProvider;
    private final Provider<ProfileDao> profileDaoProvider;
    private final Provider<CommonValuesDao> commonValuesDaoProvider;
    private final Provider<OfflineStatus> offlineStatusProvider;
    private final Provider<InitDataDao> initDataDaoProvider;
    private final Provider<EndpointStore> endpointStoreProvider;
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<ApiClient> apiClientProvider;

    /**
     * Each field receives the provider in the matching position; the providers are not called
     * here, so creating the factory never creates any dependency.
     */
    public ContentDetailFactory(Provider<ProfilesApi> provider, Provider<ProfileDao> provider2, Provider<CommonValuesDao> provider3, Provider<OfflineStatus> provider4, Provider<InitDataDao> provider5, Provider<EndpointStore> provider6, Provider<SessionStore> provider7, Provider<Executor> provider8, Provider<ApiClient> provider9) {
        this.profilesApiProvider = provider;
        this.profileDaoProvider = provider2;
        this.commonValuesDaoProvider = provider3;
        this.offlineStatusProvider = provider4;
        this.initDataDaoProvider = provider5;
        this.endpointStoreProvider = provider6;
        this.sessionStoreProvider = provider7;
        this.executorProvider = provider8;
        this.apiClientProvider = provider9;
    }

    /**
     * Forwards its nine providers unchanged and in the same positions to the constructor.
     */
    public static ContentDetailFactory create(Provider<ProfilesApi> activityModel, Provider<ProfileDao> mediaControllerCompatProvider, Provider<CommonValuesDao> scale, Provider<OfflineStatus> provider3, Provider<InitDataDao> playerController, Provider<EndpointStore> viewManager, Provider<SessionStore> mainModel, Provider<Executor> adapterManager, Provider<ApiClient> dataTransportProvider) {
        return new ContentDetailFactory(activityModel, mediaControllerCompatProvider, scale, provider3, playerController, viewManager, mainModel, adapterManager, dataTransportProvider);
    }

    /**
     * Static entry point that builds a ProfileRepository directly from already resolved values,
     * without going through the providers.
     */
    public static ProfileRepository newInstance(ProfilesApi provider, ProfileDao apiClientDataTransport, CommonValuesDao playerCallback, OfflineStatus userTokenModel, InitDataDao adapter, EndpointStore key, SessionStore modelUserToken, Executor modelMenu, ApiClient apiClient) {
        return new ProfileRepository(provider, apiClientDataTransport, playerCallback, userTokenModel, adapter, key, modelUserToken, modelMenu, apiClient);
    }

    /**
     * Each call resolves every provider once, in argument order, and builds a new
     * ProfileRepository; this factory caches no instance.
     */
    @Override
    public ProfileRepository get() {
        return newInstance(this.profilesApiProvider.get(), this.profileDaoProvider.get(), this.commonValuesDaoProvider.get(), this.offlineStatusProvider.get(), this.initDataDaoProvider.get(), this.endpointStoreProvider.get(), this.sessionStoreProvider.get(), this.executorProvider.get(), this.apiClientProvider.get());
    }
}
