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

import providers.e_2;
import providers.i_2;

/**
 * Builds a new ProfileRepository on every get() call and caches nothing, so any sharing of one
 * instance has to come from the surrounding scope.
 */
public final class ContentDetailFactory implements e_2<ProfileRepository> {
    private final i_2<ProfilesApi> profilesApiProvider;
    private final i_2<ProfileDao> profileDaoProvider;
    private final i_2<CommonValuesDao> commonValuesDaoProvider;
    private final i_2<OfflineStatus> offlineStatusProvider;
    private final i_2<InitDataDao> initDataDaoProvider;
    private final i_2<EndpointStore> endpointStoreProvider;
    private final i_2<SessionStore> sessionStoreProvider;
    private final i_2<Executor> executorProvider;
    private final i_2<ApiClient> apiClientProvider;

    /**
     * The providers are only stored here. None of them is resolved until get(), so building the
     * factory never builds its dependencies.
     */
    public ContentDetailFactory(i_2<ProfilesApi> provider, i_2<ProfileDao> provider2, i_2<CommonValuesDao> provider3, i_2<OfflineStatus> provider4, i_2<InitDataDao> provider5, i_2<EndpointStore> provider6, i_2<SessionStore> provider7, i_2<Executor> provider8, i_2<ApiClient> provider9) {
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
     * The parameter names here do not describe what they carry. Only position decides which
     * provider feeds which field.
     */
    public static ContentDetailFactory create(i_2<ProfilesApi> activityModel, i_2<ProfileDao> mediaControllerCompatProvider, i_2<CommonValuesDao> scale, i_2<OfflineStatus> provider3, i_2<InitDataDao> playerController, i_2<EndpointStore> viewManager, i_2<SessionStore> mainModel, i_2<Executor> adapterManager, i_2<ApiClient> dataTransportProvider) {
        return new ContentDetailFactory(activityModel, mediaControllerCompatProvider, scale, provider3, playerController, viewManager, mainModel, adapterManager, dataTransportProvider);
    }

    /**
     * All nine parameter types differ, so swapping two arguments fails to compile instead of
     * wiring the repository wrongly.
     */
    public static ProfileRepository newInstance(ProfilesApi provider, ProfileDao apiClientDataTransport, CommonValuesDao playerCallback, OfflineStatus userTokenModel, InitDataDao adapter, EndpointStore key, SessionStore modelUserToken, Executor modelMenu, ApiClient apiClient) {
        return new ProfileRepository(provider, apiClientDataTransport, playerCallback, userTokenModel, adapter, key, modelUserToken, modelMenu, apiClient);
    }

    @Override
    public ProfileRepository get() {
        // All nine providers are resolved in field order on every call, and the results are passed
        // straight to the constructor.
        return newInstance(this.profilesApiProvider.get(), this.profileDaoProvider.get(), this.commonValuesDaoProvider.get(), this.offlineStatusProvider.get(), this.initDataDaoProvider.get(), this.endpointStoreProvider.get(), this.sessionStoreProvider.get(), this.executorProvider.get(), this.apiClientProvider.get());
    }
}
