/*
 * Loads the channel list for one configured query module and caches it as a module row keyed by
 * the module's title and index. observeChannels defers all work to subscription. fetchChannels
 * optionally reads the current user data. loadChannels builds the URL and picks a request variant.
 * The anonymous callback then stores a successful result on the executor before emitting it.
 * Failed HTTP responses delete the cached module and emit a ModuleException carrying the error
 * code, and empty results also delete the module and fail the Single.
 */
package app.catalog;

import app.api2.ChannelApi;
import app.database.CarouselDao;
import app.database.SessionStore;
import logging.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.query.QueryItem;
import app.util.CodedResource;
import app.util.EmitterExtensions;

import com.google.gson.Gson;
import com.callarix.android.models.database.entities.catalogModel.CatalogModel;
import com.callarix.android.models.database.entities.catalogModel.ModuleModel;
import com.callarix.android.models.database.entities.cfgMenuModel.Parametro;
import com.callarix.android.models.database.entities.channelModel.ChannelModel;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;
import com.callarix.android.models.repositories.contentHelper.exception.ModuleException;

import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;

public class ChannelLoader {

    /**
     * Supplies the title, index, endpoint and query parameters for the single module this loader
     * serves.
     */
    private final QueryItem config;
    private final CarouselDao repository;
    private final SessionStore userDataProvider;
    private final ChannelApi apiClient;
    /**
     * When false, no user data is read, so without init data only the variant needing no tokens
     * can be built.
     */
    private final boolean withUserData;
    private final Executor executor;

    public ChannelLoader(
            QueryItem config,
            CarouselDao repository,
            SessionStore userDataProvider,
            ChannelApi apiClient,
            boolean withUserData,
            Executor executor) {
        this.config = config;
        this.repository = repository;
        this.userDataProvider = userDataProvider;
        this.apiClient = apiClient;
        this.withUserData = withUserData;
        this.executor = executor;
    }

    private void loadChannels(SingleEmitter<List<ChannelModel>> emitter, UserDataModel userData, QueryItem config) {
        // Module key: title "Sports" with index 3 gives "Sports_3". It is the cached row's primary
        // key, the key the error paths delete, and the log tag.
        String tag_module = config.getTitle() + "_" + config.getIndex();
        Endpoint catalogEndPoint = config.getEndpoint();
        List<Parametro> queryParameters = config.getConsulta().getParametro();
        String title = config.getTitle();
        int index = config.getIndex();

        InitDataModel initData = null;
        // Defaults for missing user data: selected profile "0", and module profile "anonimo"
        // unless init data carries a profile id.
        String profileId = "0";

        if (userData != null && userData.getInitDataModel() != null) {
            initData = userData.getInitDataModel();
        }

        if (userData != null && userData.getCommonValuesModel() != null) {
            profileId = Integer.toString(userData.getCommonValuesModel().getSelectedProfileId());
        }

        String anonimo = "anonimo";
        if (initData != null && initData.getIdPerfil() != null) {
            anonimo = initData.getIdPerfil();
        }

        // Neither end nor term is supplied, so only the template, the query parameters and the
        // user data shape the URL. A null result fails the Single.
        String url = CatalogRequests.buildUrl(catalogEndPoint.getAddress(), queryParameters, userData, null, null);
        if (url == null) {
            emitter.onError(new IllegalArgumentException());
            return;
        }

        Logger.info("tag_module: %s , url : %s", tag_module, url);

        // A null call means no request variant fits the endpoint flags and the available tokens.
        Call<List<ChannelModel>> call = createChannelCall(catalogEndPoint, url, initData, apiClient);
        if (call == null) {
            emitter.onError(new IllegalArgumentException());
            return;
        }

        // Copied into final locals so the anonymous callback can capture them.
        final String moduleProfile = anonimo;
        final String selectedProfileId = profileId;

        call.enqueue(new Callback<List<ChannelModel>>() {
            @Override
            public void onFailure(Call<List<ChannelModel>> call, Throwable t) {
                Logger.exception(t);
                EmitterExtensions.tryError(emitter, new RuntimeException());
            }

            @Override
            public void onResponse(Call<List<ChannelModel>> call, Response<List<ChannelModel>> response) {
                // Success hands off to the executor because storing the module follows. A success
                // status with a null or empty body still ends in an error.
                if (response.isSuccessful()) {
                    Logger.info("Num channels: %d", response.body() != null ? response.body().size() : 0);
                    Logger.info("Headers:  %s", response.headers().toString());
                    executor.execute(() -> unloadingResponse(response));

                } else {
                    Logger.error("!!! Error  tag_module:%s error code: %d", tag_module, response.code());
                    buildingError(response);
                }
            }

            private void buildingError(Response<List<ChannelModel>> response) {
                // The cached module is deleted on the executor while the error is emitted right
                // away, so the deletion may finish after subscribers see the failure.
                executor.execute(() -> cleaning(tag_module));

                CatalogModel model = new CatalogModel();
                model.setErrorCode(response.code());

                // For 401 the error body is parsed as a CatalogModel, so the server's message and
                // result code travel in the exception along with the module index. If parsing
                // yields null, the local model holding only the HTTP code is used. A parsing
                // exception is emitted as-is.
                if (response.code() == 401) {
                    try {
                        Gson gson = new Gson();
                        CatalogModel result = gson.fromJson(response.errorBody().charStream(), CatalogModel.class);

                        if (result != null) {
                            Logger.error("!!! Message: %s", result.getMessage());
                            Logger.error("!!! resultcode: %d", result.getResultCode());

                            emitter.onError(new ModuleException(new CodedResource<CatalogModel>().markError(result, index)));
                        } else {
                            model.setErrorCode(response.code());
                            emitter.onError(new ModuleException(new CodedResource<CatalogModel>().markError(model, index)));
                        }
                    } catch (Exception e) {
                        Logger.exception(e);
                        emitter.onError(e);
                    }
                } else {
                    Logger.error("ResultCode: %d", response.code());
                    model.setErrorCode(response.code());
                    emitter.onError(new ModuleException((new CodedResource<CatalogModel>().markError(model, index))));
                }
            }

            private void unloadingResponse(Response<List<ChannelModel>> response) {
                List<ChannelModel> channels = response.body();
                publishChannels(channels);
            }

            private void cleaning(String tag_module) {
                repository.deleteModule(tag_module);
            }

            // Only a non-empty list is stored, and emission waits for the insert to complete. An
            // insert error reaches the subscriber as a bare Throwable.
            private void publishChannels(List<ChannelModel> channels) {
                if (channels != null && channels.size() > 0) {
                    ModuleModel moduleModel = new ModuleModel();
                    fillModule(moduleModel, channels);
                    repository.insertModule(moduleModel)
                            .subscribe(new CompletableObserver() {

                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onComplete() {
                                    emitter.onSuccess(channels);
                                }

                                @Override
                                public void onError(Throwable error) {
                                    emitter.onError(new Throwable());
                                }
                            });
                } else {
                    // A null or empty body removes the cached module before failing, as the HTTP
                    // error path does.
                    Logger.error("Module %s is empty", tag_module);
                    removeEmpty(tag_module);
                    emitter.onError(new Throwable());
                }
            }

            private void removeEmpty(String tag_module) {
                repository.deleteModule(tag_module);
            }

            // The row records size, both profile ids, category, index and refresh time, keyed by
            // the module tag.
            private void fillModule(
                    ModuleModel moduleModel,
                    List<ChannelModel> channels) {
                moduleModel.setTotalCount(channels.size());
                moduleModel.setProfile(moduleProfile);
                moduleModel.setChannels(channels);
                moduleModel.setPrimaryKey(tag_module);
                moduleModel.setCategory(title);
                moduleModel.setIndexModule(index);
                moduleModel.setLastRefresh(new Date());
                moduleModel.setProfileIDSelected(selectedProfileId);
            }
        });
    }

    private void fetchChannels(SingleEmitter emitter) {
        // Exceptions thrown while reading user data or building the request are logged and sent to
        // the emitter.
        try {
            if (withUserData) {
                UserDataModel currentUser = userDataProvider.getUserData();
                loadChannels(emitter, currentUser, config);
            } else {
                loadChannels(emitter, null, config);
            }
        } catch (Exception e) {
            Logger.exception(e);
            emitter.onError(e);
        }
    }

    public Single<List<ChannelModel>> observeChannels() {
        return Single.create(emitter -> ChannelLoader.this.fetchChannels(emitter));
    }

    // Picks the request variant from the endpoint's token flags; null when no variant fits.
    public Call<List<ChannelModel>> createChannelCall(Endpoint endPoint, String formattedUrl, InitDataModel initData, ChannelApi apiClient) {

        // Picks one of four variants from the T and Thz flags, where a flag counts as off when it
        // is null or "false". Both on needs the init token and the access token. Only T needs the
        // access token. Only Thz needs the init token. Both off needs neither. Example: T "true"
        // and Thz null, with an access token, give the bearer-only call. Other flag text, or a
        // missing required token, gives null.
        if (endPoint.getT() != null && endPoint.getT().contentEquals("true") && endPoint.getThz() != null && endPoint.getThz().contentEquals("true") && initData != null && initData.getToken() != null && initData.getAccessToken() != null) {
            String requestToken = initData.getToken();

            // The access token is sent as a bearer credential, and the init token is passed as a
            // separate argument.
            String authOrigin = "Bearer " + initData.getAccessToken();

            return apiClient.getChannelsWithHzId(
                    "no-cache:", "7000", "7000",
                    "7000",
                    authOrigin,
                    requestToken, formattedUrl);
        } else if (endPoint.getT() != null && endPoint.getT().contentEquals("true") && (endPoint.getThz() == null || endPoint.getThz().contentEquals("false")) && initData != null && initData.getAccessToken() != null) {
            String authOrigin = "Bearer " + initData.getAccessToken();
            return apiClient.getChannelsByAuth(
                    "no-cache:", "7000", "7000",
                    "7000",
                    authOrigin, formattedUrl);
        } else if ((endPoint.getT() == null || endPoint.getT().contentEquals("false")) && endPoint.getThz() != null && endPoint.getThz().contentEquals("true") && initData != null && initData.getToken() != null) {
            String requestToken = initData.getToken();
            return apiClient.getChannelsCached(
                    "no-cache:", "7000", "7000",
                    "7000",
                    requestToken, formattedUrl);
        } else if ((endPoint.getT() == null || endPoint.getT().contentEquals("false")) && (endPoint.getThz() == null || endPoint.getThz().contentEquals("false"))) {
            return apiClient.getChannelsCacheOnly(
                    "no-cache:", "7000", "7000",
                    "7000",
                    formattedUrl);
        } else {
            return null;
        }
    }
}
