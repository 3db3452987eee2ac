/*
 * Fetches, refreshes and stores the account's init data. Requests are built from session values,
 * the device id and an endpoint looked up by name, then sent through Retrofit; the callback and
 * observer classes of this package route the results into the local DAO and report them through
 * LiveData, Single or Completable. refreshInitData reports a background refresh through LiveData,
 * requestInitDataSingle exposes a single request, and refreshAccessToken refreshes synchronously
 * and returns the new token. When the server cannot deliver data, emergencyInitDataSingle writes
 * the values of a built-in JSON template to the store and returns the stored record. Saves put
 * primary key 1 on the model and first make sure it carries an ssp token.
 */
package app.repository;

import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.callarix.android.App;
import com.callarix.android.models.database.entities.initDataModel.InitDataError;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.initDataModel.Partner;
import com.callarix.android.models.database.entities.sDModel.Endpoint;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Executor;

import app.api2.InitDataApi;
import app.auth.AuthUtils;
import app.database.CommonValuesDao;
import app.database.DeviceIdDao;
import app.database.InitDataDao;
import app.database.SdDao;
import app.database.SessionStore;
import app.util.AppPreferences;
import app.util.AppUtils;
import app.util.PlayServicesCheck;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class InitDataRepository {

    private final InitDataApi apiService;
    private final SdDao endpointProvider;
    /**
     * Package-visible because LoadLocalObserver reads the stored record through it.
     */
    final InitDataDao localStore;
    private final SessionStore tokenProvider;
    /**
     * Package-visible so the callbacks can reset its int and boolean values to 0 and false; null
     * reads of those values are treated as 0 and false in this class.
     */
    final CommonValuesDao userSession;
    private final DeviceIdDao deviceIdProvider;
    private final Executor executor;
    AppPreferences loginManager;
    /**
     * Last ssp token seen in memory. It is set from any model that carries one, or loaded from the
     * stored record on a cache miss, and used to fill models that arrive without a token.
     */
    private String cachedSspToken;

    public InitDataRepository(InitDataApi apiService, InitDataDao localStore,
                              CommonValuesDao userSession, SdDao endpointProvider, DeviceIdDao deviceIdProvider,
                              Executor executor, AppPreferences loginManager, SessionStore tokenProvider) {
        this.apiService = apiService;
        this.localStore = localStore;
        this.executor = executor;
        this.userSession = userSession;
        this.endpointProvider = endpointProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.loginManager = loginManager;
        this.tokenProvider = tokenProvider;
    }

    /**
     * Saves a fetched model and posts it to liveData. The ssp-token check runs on an io thread and
     * the insert starts only after it completes. The same model is posted whether both steps
     * succeed or either fails, so the refresh observer gets the server data even if it was not
     * stored.
     */
    final void saveInitData(InitDataModel initDataModel, MutableLiveData<InitDataModel> liveData) {
        Timber.d(" ---> insert()");
        // Every saved model uses primary key 1, matching the update in refreshAccessToken.
        initDataModel.setPrimaryKey(1);
        ensureSspTokenAsync(initDataModel)
                .subscribeOn(Schedulers.io())
                .andThen(
localStore.insertInitData(initDataModel))
                .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        liveData.postValue(initDataModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveData.postValue(initDataModel);
                    }
                });
        Timber.d(" <--- insert()");
    }

    /**
     * Runs the same save sequence as saveInitData, but for requestInitDataSingle. The emitter gets
     * onSuccess with the model on both outcomes and never onError from here.
     */
    final void saveInitDataFromRequest(InitDataModel initDataModel, SingleEmitter<InitDataModel> emitter) {
        Timber.d(" ---> insertFromRequest()");
        initDataModel.setPrimaryKey(1);
        ensureSspTokenAsync(initDataModel)
                .subscribeOn(Schedulers.io())
                .andThen(
localStore.insertInitData(initDataModel))
                .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        emitter.onSuccess(initDataModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        emitter.onSuccess(initDataModel);
                    }
                });
        Timber.d(" <--- insertFromRequest()");
    }

    /**
     * True selects the emergency fallback in both callbacks and holds for any code except 401,
     * 404, 405, 409 and 410. Example: 500 gives true and emergency data is loaded; 404 gives
     * false, and the unknown-subscriber check runs next.
     */
    final boolean isNormalStatusCode(int statusCode) {
        boolean isNormalStatusCode = false;
        if (statusCode != 401 && statusCode != 404 && statusCode != 405 && statusCode != 409 && statusCode != 410) {
            isNormalStatusCode = true;
        }
        Timber.d("Is InitData de Emergency %b", isNormalStatusCode);
        return isNormalStatusCode;
    }

    final boolean isUnknownSubscriberError(Response<InitDataModel> response) {
        InitDataError errorModel;
        if (response != null && response.code() == 404) {
            try {
                Gson gsonBuilder = new Gson();
                // The error body is read here as a stream. A missing body, a parse failure or any
                // other exception is caught and counts as not recognised.
                errorModel = gsonBuilder.fromJson(response.errorBody().charStream(), InitDataError.class);
            } catch (Exception e) {
                errorModel = null;
            }
            // Only result code 40482 is recognised, so a 404 with another result code, or none,
            // returns false.
            if (errorModel != null && errorModel.getResultCode() != null && errorModel.getResultCode().intValue() == 40482) {
                Timber.e("ErrorCode: %d", errorModel.getResultCode());
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the emergency data and applies it through the DAO in a fixed order, each step
     * starting only after the previous one completes; EmergencyFillObserver then ends the emitter.
     * Any failing step skips the remaining steps and becomes the emitter's error.
     */
    private void loadEmergencyInitData(CompletableEmitter emitter) {
        InitDataModel emergencyInitData;
        Timber.d(" ---> fillFromEmergencyInitData()");
        String TEST_NETWORK_CONFIDENTIAL = "{\n" +
                "   \"pid\":null,\n" +
                "   \"locality\":\"SUSCRI\",\n" +
                "   \"accountUID\":null,\n" +
                "   \"accountNumber\":null,\n" +
                "   \"id_perfil\":\"\",\n" +
                "   \"segmentacion\":\"\",\n" +
                "   \"origen\":\"YOMVI\",\n" +
                "   \"network\":\"yomvi\",\n" +
                "   \"ef\":\"\",\n" +
                "   \"token\":null,\n" +
                "   \"multiHogar\":false,\n" +
                "   \"canDownload\":false,\n" +
                "   \"suscripcion\":\"UT-NDDEMO,UT-NDDEMOLI\",\n" +
                "   \"linearSubscription\":\"NDDEMOLI\",\n" +
                "   \"vodSubscription\":\"CVODPCFREE,NDDEMOLI\",\n" +
                "   \"accessToken\":\"\",\n" +
                "   \"deviceFriendlyName\":\"\",\n" +
                "   \"activePurchases\":[\n" +
                "      \n" +
                "   ],\n" +
                "   \"activePackages\":[\n" +
                "      \n" +
                "   ],\n" +
                "   \"taquilla\":null,\n" +
                "   \"distilledTvRights\":[\n" +
                "      \"NDDEMO\",\n" +
                "      \"NDDEMOLI\"\n" +
                "   ]\n" +
                "}";
        InputStream inputStream = new ByteArrayInputStream(TEST_NETWORK_CONFIDENTIAL.getBytes(StandardCharsets.UTF_8));
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();
        String s;
        try {
            // The template is read back line by line and the lines are joined without separators.
            // The JSON stays valid because its line breaks lie only between tokens.
            while ((s = reader.readLine()) != null) {
                sb.append(s);
            }
            Gson gson = new GsonBuilder().create();
            reader.close();
            // A Gson parse error is not caught here. Completable.create catches exceptions thrown
            // by its body and passes them to the emitter as an error.
            emergencyInitData = gson.fromJson(sb.toString(), InitDataModel.class);
            // The first two steps insert the template's package and purchase lists. The remaining
            // steps pass its subscription fields, and finally the code 200, to the DAO's delete
            // methods.
            localStore.insertActivePackages(emergencyInitData.getActivePackages())
                    .andThen(
                            localStore.insertActivePurchases(emergencyInitData.getActivePurchases()))
                    .andThen(
                            localStore.deletePurchaseByName(emergencyInitData.getSuscripcion()))
                    .andThen(
                            localStore.deleteByNameString(emergencyInitData.getLinearSubscription()))
                    .andThen(
                            localStore.deletePurchaseById(emergencyInitData.getVodSubscription()))
                    .andThen(
                            localStore.deleteActivePurchases(emergencyInitData.getDistilledTvRights()))
                    .andThen(
                            localStore.deleteByIntCode(200))
                    .subscribe(new EmergencyFillObserver(this, emitter));
        } catch (IOException e2) {
            Timber.e(e2);
            // Only reading and closing declare IOException; it reaches the emitter as the
            // Completable's error.
            emitter.onError(e2);
        }
    }

    /**
     * Reads the stored record synchronously on the subscribing thread. With nothing stored, the
     * getPartners call throws a NullPointerException, which Single.create turns into the Single's
     * error.
     */
    private void getPartnersFromLocal(SingleEmitter emitter) {
        emitter.onSuccess(localStore.getInitData().getPartners());
    }

    /**
     * Runs on the executor and gathers everything the refresh call needs, then enqueues the call
     * with a RefreshCallback that posts the final result. A missing cache, endpoint or device id,
     * or any exception while gathering, posts null instead, so observers must handle a null value.
     */
    private void refreshInitDataInBackground(boolean useEndpointInitData3,
                                             MediatorLiveData<InitDataModel> liveData) {
        String userId = null;
        try {
            // A failing user-id read is ignored; with userId null, RefreshCallback keeps the value
            // sent by the server.
            userId = tokenProvider.getUserId();
        } catch (Exception e) {
            // Ignored
        }

        try {
            // Null session values default to profile 0 and a non-kid profile.
            int profile = userSession.getIntValue() != null ? userSession.getIntValue() : 0;
            boolean isKidProfile = userSession.getBooleanValue() != null ? userSession.getBooleanValue() : false;
            InitDataModel localModel = localStore.getInitData();
            String deviceId = deviceIdProvider.getDeviceId();
            // The flag only switches the endpoint name between initdata3 and initdata within the
            // same group.
            Endpoint endpoint = useEndpointInitData3
                    ? endpointProvider.findEndpoint("movistarplus/initdata_f3", "initdata3")
                    : endpointProvider.findEndpoint("movistarplus/initdata_f3", "initdata");

            if (localModel != null && endpoint != null && deviceId != null) {
                // callInitDataEndpoint returns null when building the call throws. Calling enqueue
                // on null then throws into the catch below, which posts null.
                callInitDataEndpoint(endpoint, localModel, deviceId, profile, isKidProfile)
                        .enqueue(new RefreshCallback(this, isKidProfile, userId, liveData, localModel));
            } else {
                Timber.e("No existe initData en caché");
                liveData.postValue(null);
            }
        } catch (Exception e) {
            Timber.e(e);
            liveData.postValue(null);
        }
    }

    /**
     * Entry point of emergencyInitDataSingle. For a logged-in user the fill runs on an io thread
     * and LoadLocalObserver then emits the stored record. A logged-out user gets a
     * RuntimeException at once, and nothing is written.
     */
    private void requestEmergencyInitData2(SingleEmitter emitter) {
        Timber.e("--> requestEmergencyInitData()");
        if (loginManager.isUserLogged()) {
            loadEmergencyCompletable()
                    .subscribeOn(Schedulers.io())
                    .subscribe(new LoadLocalObserver(this, emitter));
        } else {
            Timber.e(" User logout. Send error");
            emitter.onError(new RuntimeException("User logout."));
        }
        Timber.e("<-- requestEmergencyInitData()");
    }

    /**
     * Builds the body, chooses the API method and authorization, and enqueues the call with a
     * RequestCallback that keeps every argument so it can repeat the request. Any exception while
     * building, for example from a null endpoint, reaches the emitter as onError.
     */
    private void requestInitData(String accountNumber, String deviceId, boolean isFromToken,
                                 String token, Endpoint endpoint, String accessToken4P, SingleEmitter emitter) {
        Timber.d("---> requestInitData");
        String userId = null;
        try {
            userId = tokenProvider.getUserId();
        } catch (Exception e) {
            // Ignored
        }
        try {
            int profile = userSession.getIntValue() != null ? userSession.getIntValue() : 0;
            String accessToken = userSession.getSecondStringValue();
            boolean isKidProfile = userSession.getBooleanValue() != null
                    ? userSession.getBooleanValue()
                    : false;
            RequestBody requestBody = buildRequestBody(accountNumber, deviceId, profile, isKidProfile);

            Call<InitDataModel> call;
            // Without isFromToken, postInitDataByAuth is used with a Bearer header built from the
            // session access token, or from the given token when the session has none. Example: an
            // empty session token with token abc gives Bearer abc.
            if (!isFromToken) {
                if (TextUtils.isEmpty(accessToken)) {
                    String httpAuthorization = "Bearer " + token;
                    String androidOSVersion = "Android_" + Build.VERSION.RELEASE;
                    boolean isPlay = PlayServicesCheck.isPlayServicesAvailable(App.appContext);
                    call = apiService.postInitDataByAuth(httpAuthorization, "9.5.4_461", "n",
                            androidOSVersion, deviceId, String.valueOf(isPlay), Build.MANUFACTURER,
                            AuthUtils.isAccessTokenKey(endpoint.getToken()),
                            endpoint.getAddress(), requestBody
                    );
                } else {
                    String httpAuthorization = "Bearer " + accessToken;
                    String androidOSVersion = "Android_" + Build.VERSION.RELEASE;
                    boolean isPlay = PlayServicesCheck.isPlayServicesAvailable(App.appContext);
                    call = apiService.postInitDataByAuth(httpAuthorization, "9.5.4_461", "n",
                            androidOSVersion, deviceId, String.valueOf(isPlay), Build.MANUFACTURER,
                            AuthUtils.isAccessTokenKey(endpoint.getToken()),
                            endpoint.getAddress(), requestBody
                    );
                }
            } else {
                // With isFromToken, postInitDataFull gets the given token and accessToken4P
                // unchanged, and the session access token is not used.
                String androidOSVersion = "Android_" + Build.VERSION.RELEASE;
                boolean isPlay = PlayServicesCheck.isPlayServicesAvailable(App.appContext);
                call = apiService.postInitDataFull(token, accessToken4P, "9.5.4_461", "n",
                        androidOSVersion, deviceId, String.valueOf(isPlay), Build.MANUFACTURER,
                        AuthUtils.isAccessTokenKey(endpoint.getToken()),
                        endpoint.getAddress(), requestBody
                );
            }

            call.enqueue(new RequestCallback(this, accountNumber, isKidProfile, emitter,
                    userId, deviceId, token, accessToken4P, endpoint, isFromToken));
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * Starts the DAO Completable for the token on the subscribing thread; AccountLoadObserver
     * relays its end to the saveAccessToken Completable.
     */
    private void persistAccessToken(String accessToken, CompletableEmitter emitter) {
        localStore.deleteByIdString(accessToken)
                .subscribe(new AccountLoadObserver(this, emitter));
    }

    /**
     * Ensures a model has an ssp token before it is stored. A model that has a token refreshes
     * cachedSspToken. A model without one takes the cached token, or, when the cache is empty, the
     * stored record's token, which is then cached. Example: a response lacks a token, the cache is
     * empty and the stored record has one, so that token is copied into both the response and the
     * cache. With no token anywhere, the emitter fails with IllegalStateException.
     */
    private void ensureSspToken(InitDataModel initDataModel, CompletableEmitter emitter) {
        if (initDataModel.getSspToken() == null) {
            Timber.e("Response initData with SspToken null");

            String sspToken = cachedSspToken;
            if (sspToken == null) {
                if (localStore.getInitData() != null) {
                    sspToken = localStore.getInitData().getSspToken();
                    cachedSspToken = sspToken;
                }
            }

            if (sspToken != null) {
                initDataModel.setSspToken(sspToken);
                emitter.onComplete();
            } else {
                Timber.e("InitDataModel without SspToken");
                emitter.onError(new IllegalStateException("InitDataModel without SspToken"));
            }
        } else {
            cachedSspToken = initDataModel.getSspToken();
            emitter.onComplete();
        }
    }

    /**
     * Collects the fixed stream and device fields plus account, profile, kid flag and device id. A
     * JSONException stops the remaining puts, but the partly filled object is still returned.
     */
    private JSONObject buildRequestJson(String accountNumber, String deviceId, int profile,
                                        Boolean isKidProfile) {
        JSONObject requestBody = new JSONObject();
        try {
            // On Android, JSONObject.put with a null value removes the key, so a null account
            // number or device id is left out of the body.
            requestBody.put("accountNumber", accountNumber);
            requestBody.put("sessionUserProfile", profile);
            if (AppUtils.isTablet()) {
                requestBody.put("deviceType", "ANT_OTT");
            } else {
                requestBody.put("deviceType", "ANS_OTT");
            }
            requestBody.put("isKidProfile", isKidProfile);
            requestBody.put("streamFormat", "DASH");
            requestBody.put("streamDRM", "Widevine");
            requestBody.put("streamMiscellanea", "HTTPS");
            requestBody.put("deviceManufacturerProduct", "Android");
            requestBody.put("deviceId", deviceId);
        } catch (JSONException e) {
            Timber.e(e);
        }
        Timber.d("Body: %s", requestBody.toString());
        return requestBody;
    }

    /**
     * Stamps the HTTP code, or -100 for an account mismatch, and the kid flag. Callers read the
     * status code to tell outcomes apart, including on placeholder models.
     */
    final void applyStatus(InitDataModel initDataModel, int statusCode, boolean isKidProfile) {
        initDataModel.setStatusCode(statusCode);
        initDataModel.setKidProfile(isKidProfile);
    }

    /**
     * Deferred: the token check runs only on subscription, so in the save chains it executes on
     * the io scheduler set by subscribeOn.
     */
    private Completable ensureSspTokenAsync(InitDataModel initDataModel) {
        return Completable.create(emitter -> ensureSspToken(initDataModel, emitter));
    }

    /**
     * Deferred as well: the template is parsed and written only when the Completable is
     * subscribed.
     */
    private Completable loadEmergencyCompletable() {
        return Completable.create(this::loadEmergencyInitData);
    }

    private RequestBody buildRequestBody(String accountNumber, String deviceId, Integer profile,
                                         boolean isKidProfile) {
        JSONObject requestJson = buildRequestJson(accountNumber, deviceId, profile, isKidProfile);
        MediaType mediaType = MediaType.get("application/json; charset=utf-8");
        return RequestBody.Companion.create(requestJson.toString(), mediaType);
    }

    /**
     * Chooses the API method by the credentials at hand, in this order. A non-empty session access
     * token goes as a Bearer header through postInitDataByAuth. Otherwise, the header from
     * AuthUtils.getAuthorizationHeader goes with the model's accessToken4P through
     * postInitDataFull when both are non-empty, or alone through postInitDataByAuth. With no
     * header, accessToken4P is passed to postInitData. Example: an empty session token, a header
     * present and an empty accessToken4P give postInitDataByAuth with that header. Returns null if
     * anything throws.
     */
    private Call<InitDataModel> callInitDataEndpoint(Endpoint endpoint, InitDataModel localModel,
                                                    String deviceId, int profile, boolean isKidProfile) {
        Call<InitDataModel> call = null;
        try {
            RequestBody requestBody = buildRequestBody(localModel.getAccountNumber(), deviceId, profile, isKidProfile);
            String accessToken = userSession.getSecondStringValue();

            if (!TextUtils.isEmpty(accessToken)) {
                String httpAuthorization = "Bearer " + accessToken;
                String androidOSVersion = "Android_" + Build.VERSION.RELEASE;
                boolean isPlay = PlayServicesCheck.isPlayServicesAvailable(App.appContext);
                call = apiService.postInitDataByAuth(httpAuthorization, "9.5.4_461", "n",
                        androidOSVersion, deviceId, String.valueOf(isPlay), Build.MANUFACTURER,
                        AuthUtils.isAccessTokenKey(endpoint.getToken()),
                        endpoint.getAddress(), requestBody
                );
            } else {
                String authorization = AuthUtils.getAuthorizationHeader(endpoint.getToken(), localModel);
                if (!TextUtils.isEmpty(authorization) && !TextUtils.isEmpty(localModel.getAccessToken4P())) {
                    String androidOSVersion = "Android_" + Build.VERSION.RELEASE;
                    boolean isPlay = PlayServicesCheck.isPlayServicesAvailable(App.appContext);
                    call = apiService.postInitDataFull(authorization, localModel.getAccessToken4P(),
                            "9.5.4_461", "n", androidOSVersion, deviceId, String.valueOf(isPlay),
                            Build.MANUFACTURER, AuthUtils.isAccessTokenKey(endpoint.getToken()),
                            endpoint.getAddress(), requestBody
                    );
                } else if (!TextUtils.isEmpty(authorization)) {
                    String androidOSVersion = "Android_" + Build.VERSION.RELEASE;
                    boolean isPlay = PlayServicesCheck.isPlayServicesAvailable(App.appContext);
                    call = apiService.postInitDataByAuth(authorization, "9.5.4_461", "n",
                            androidOSVersion, deviceId, String.valueOf(isPlay), Build.MANUFACTURER,
                            AuthUtils.isAccessTokenKey(endpoint.getToken()),
                            endpoint.getAddress(), requestBody
                    );
                } else {
                    String authToken = localModel.getAccessToken4P();
                    String androidOSVersion = "Android_" + Build.VERSION.RELEASE;
                    boolean isPlay = PlayServicesCheck.isPlayServicesAvailable(App.appContext);
                    call = apiService.postInitData(authToken, "9.5.4_461", "n",
                            androidOSVersion, deviceId, String.valueOf(isPlay), Build.MANUFACTURER,
                            AuthUtils.isAccessTokenKey(endpoint.getToken()),
                            endpoint.getAddress(), requestBody
                    );
                }
            }
        } catch (Exception e) {
            Timber.e("Call creation for init data request failed: %s", e.getMessage());
            return null;
        }
        return call;
    }

    // Accessors

    public LiveData<String> getSspTokenLiveData() {
        return localStore.observeInitLiveString();
    }

    // Public API

    public LiveData<InitDataModel> refreshInitData(boolean useInitData3) {
        // Returns a new MediatorLiveData at once and fills it later from the executor. The posted
        // value is the new, cached or emergency model, or null, depending on the outcome.
        Timber.d("---> refreshInitData");
        MediatorLiveData<InitDataModel> liveData = new MediatorLiveData<>();
        executor.execute(() -> refreshInitDataInBackground(useInitData3, liveData));
        Timber.d("<--- refreshInitData");
        return liveData;
    }

    public Single<InitDataModel> emergencyInitDataSingle() {
        // Deferred: each subscription checks login again and rewrites the emergency data.
        return Single.create(this::requestEmergencyInitData2);
    }

    public Single<InitDataModel> requestInitDataSingle(String deviceId, String accountNumber,
                                                       String token, String accessToken4P,
                                                       Endpoint endpoint, boolean isFromToken) {
        // The parameters reach requestInitData in a different order; the lambda maps them by name.
        return Single.create(emitter -> requestInitData(accountNumber, deviceId, isFromToken,
                token, endpoint, accessToken4P, emitter));
    }

    /**
     * Synchronous token refresh; execute blocks the calling thread. If the stored token already
     * differs from the expired one, it is returned without a request, so a caller whose token was
     * replaced meanwhile reuses the newer one. Otherwise the initdata2 call is executed, the
     * response is stamped and stored with updateInitData, and its access token is returned. Any
     * failure is logged and returns null: a missing record, endpoint or device id, a null stored
     * token, a null call, a non-2xx code or an empty body.
     */
    public String refreshAccessToken(String expiredAccessToken) {
        String refreshedToken = null;
        try {
            InitDataModel localModel = localStore.getInitData();
            if (localModel == null) {
                throw new RuntimeException("Cannot refresh init data when there is no local init data");
            }

            String currentToken = localModel.getAccessToken();
            if (!currentToken.equals(expiredAccessToken)) {
                Timber.i("-----> Local token already updated by other thread. No need to refresh again");
                return currentToken;
            }

            Timber.i("-----> Expired local token, proceed to its refresh");

            String userId = null;
            try {
                userId = tokenProvider.getUserId();
            } catch (Exception e) {
                // Ignored
            }

            String deviceId = deviceIdProvider.getDeviceId();
            int profile = userSession.getIntValue() != null ? userSession.getIntValue() : 0;
            boolean isKidProfile = userSession.getBooleanValue() != null ?
                    userSession.getBooleanValue() : false;
            Endpoint endpoint = endpointProvider.findEndpoint("movistarplus/initdata_f3", "initdata2");

            if (endpoint == null || TextUtils.isEmpty(deviceId)) {
                throw new RuntimeException("Cannot refresh init data: Invalid values");
            }

            Response<InitDataModel> response = callInitDataEndpoint(
                    endpoint, localModel, deviceId, profile, isKidProfile).execute();

            if (!response.isSuccessful()) {
                throw new RuntimeException("refreshAccessTokenThroughInitData not successful: " + response.code());
            }

            InitDataModel initData = response.body();
            if (initData == null) {
                throw new RuntimeException("refreshAccessTokenThroughInitData returns null init data");
            }

            initData.setStatusCode(response.code());
            initData.setKidProfile(isKidProfile);

            if (!TextUtils.isEmpty(userId)) {
                initData.setCodUsuarioCifrado(userId);
            }

            // Unlike the insert paths, this update skips the ssp-token check.
            initData.setPrimaryKey(1);
            localStore.updateInitData(initData);

            refreshedToken = initData.getAccessToken();

        } catch (Exception e) {
            Timber.e(e);
        }
        return refreshedToken;
    }

    public Completable saveAccessToken(String accessToken) {
        return Completable.create(emitter -> persistAccessToken(accessToken, emitter));
    }

    public String getLocalAccountNumber() {
        InitDataModel localModel = localStore.getInitData();
        return localModel != null ? localModel.getAccountNumber() : null;
    }

    public String getLocalCodUsuario() {
        return localStore.getUserToken();
    }

    public InitDataModel getLocalInitData() {
        return localStore.getInitData();
    }

    public LiveData<InitDataModel> getLiveInitData() {
        return localStore.observeInitData();
    }

    public Single<InitDataModel> getInitDataSingle() {
        return localStore.getInitDataSingle();
    }

    public Single<List<Partner>> getPartnersSingle() {
        // Deferred read of the stored partners; getPartnersFromLocal covers the empty-store case.
        return Single.create(this::getPartnersFromLocal);
    }

    public String getStoredAccessToken() {
        return localStore.getValueWithDefault("accessToken", "legacyAccessToken");
    }

    public Single<String> getStoredAccessTokenSingle() {
        return localStore.getValueByKeys("accessToken", "legacyAccessToken");
    }

    public String getLocalSspToken() {
        return localStore.getSessionKey();
    }
}
