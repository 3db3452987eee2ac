/*
 * Runs the login-related network calls: getting a token by credentials, by voucher or by
 * legacy-token exchange, looking up an account with a token, and activating a device on an
 * account. Each public method returns a Single whose private request method runs on subscription,
 * enqueues a Retrofit call and completes the emitter from its callback. Result conventions differ:
 * the credentials login and the account lookup report most HTTP errors as a successful model
 * carrying a status code, while the voucher, exchange and reactivation paths fail with the code as
 * the Throwable message. A successful account lookup writes the login values and the auth token
 * through persistAuthentication, which runs on the executor.
 */
package app.repository;

import androidx.lifecycle.LiveData;

import app.api2.TokenApi;
import app.auth.AuthUtils;
import app.database.CommonValuesDao;
import app.database.DeviceIdDao;
import app.database.SdDao;
import app.database.SessionStore;
import app.startup.LoginManager.LoginMode;
import app.util.AppUtils;
import app.util.UrlCreator;

import com.callarix.android.models.database.entities.commonValuesModel.CommonValuesModel;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.signonModel.AuthenticateByTokenModel;
import com.callarix.android.models.database.entities.signonModel.TokenByCredentialsModel;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Each public method wraps one request in Single.b. The endpoint address is looked up from
 * endpointProvider by service and operation name on every call, so changes to stored endpoints
 * apply to the next request.
 */
public class AuthRepository {

    /**
     * Source of the device id sent with token requests and with reactivation.
     */
    final DeviceIdDao deviceInfo;
    /**
     * Holds the stored login values that persistAuthentication compares and rewrites.
     */
    final CommonValuesDao userStore;
    /**
     * Stores the auth token saved by persistAuthentication and exposes the token LiveData.
     */
    final SessionStore cache;
    /**
     * Runs persistAuthentication, so the store writes happen there rather than inside the Retrofit
     * callback.
     */
    final Executor executor;

    private final TokenApi authApi;
    private final SdDao endpointProvider;

    public AuthRepository(TokenApi authApi, SessionStore cache, DeviceIdDao deviceInfo, CommonValuesDao userStore, SdDao endpointProvider, Executor executor) {

        this.cache = cache;
        this.deviceInfo = deviceInfo;
        this.userStore = userStore;
        this.authApi = authApi;
        this.endpointProvider = endpointProvider;
        this.executor = executor;
    }

    /**
     * Modes LOGIN_4P and UNLINKED_LOGIN_4P call the account endpoint with the device id; any other
     * mode uses the legacy call, which ignores deviceId.
     */
    public Single<AuthenticateByTokenModel> authenticateByToken(String accessToken, String deviceId, String login , LoginMode loginMode) {
        return Single.create(emitter -> requestAccountInfo(loginMode, accessToken, deviceId, login, emitter));
    }

    /**
     * Returns the session store's token LiveData directly, without a network request.
     */
    public LiveData<String> getLoginLiveData() {
        return cache.observeToken();
    }


    /**
     * Apart from setup exceptions, only a transport failure makes this Single fail. HTTP outcomes
     * arrive as a model whose statusCode is 0 on success, 500 for a success with an empty body, or
     * the HTTP code otherwise.
     */
    public Single<TokenByCredentialsModel> loginWithCredentials(String username, String password) {
        return Single.create(emitter -> requestTokenByCredentials(username, password, emitter));
    }

    /**
     * The map is posted unchanged to the token endpoint; the log line runs when the Single is
     * built, not on subscription.
     */
    public Single<TokenByCredentialsModel> getTokenByVoucher(HashMap params) {
        Timber.i("---> getTokenByVoucher url()");
        return Single.create(emitter -> requestTokenByVoucher(params, emitter));
    }

    public Single<TokenByCredentialsModel> exchangeLegacyToken(String legacyToken) {
        return Single.create(emitter -> requestLegacyTokenExchange(legacyToken, emitter));
    }

    /**
     * The Single is completed by DeviceActivationCallback, which also receives this repository.
     */
    public Single<String> activateDevice(String accountId, String token) {
        return Single.create(emitter -> activateDeviceOnAccount(accountId, token, emitter));
    }

    /**
     * On 200 or 201 this emits the device id that was sent. Other success codes end in onError,
     * with the code as the message.
     */
    public Single<String> reactivateDevice(String accountId, String token) {
        return Single.create(emitter -> reactivateDeviceOnAccount(accountId, token, emitter));
    }

    /**
     * A missing endpoint throws NullPointerException here; the legacy exchange has no try block,
     * so Single.create turns the exception into onError.
     */
    private Call<TokenByCredentialsModel> requestRefreshToken(HashMap<String, String> map) {
        Endpoint endpoint = endpointProvider.findEndpoint("movistarplus/autenticacion", "actualizacion");

        return authApi.postTokenByCredentialsLegacy(true, endpoint.getAddress(), map);
    }

    /**
     * Shared by the credentials and voucher flows; adds the stored device id to the request.
     */
    private Call<TokenByCredentialsModel> requestToken(HashMap<String, String> params) {
        Endpoint endpoint = endpointProvider.findEndpoint("movistarplus/autenticacion", "token");

        return authApi.postTokenByCredentials(true, deviceInfo.getDeviceId(), endpoint.getAddress(), params);
    }

    private void requestAccountInfo(LoginMode loginMode, String token, String deviceId, final String login, final SingleEmitter<AuthenticateByTokenModel> emitter) {

        Timber.i("---> getAccountInfo() ");
        try {
            // The try block covers the lookup and the call construction, so a missing endpoint
            // ends in onError with the raw exception.
            Endpoint endpoint = endpointProvider.findEndpoint("movistarplus/autenticacion", "account_info");
            boolean isLogin4P = loginMode == LoginMode.LOGIN_4P || loginMode == LoginMode.UNLINKED_LOGIN_4P;
            // Both variants send the token as a Bearer header, plus a flag that
            // AuthUtils.isAccessTokenKey derives from the endpoint's own token.
            final Call<AuthenticateByTokenModel> call = isLogin4P ? authApi.getAuthByToken(endpoint.getAddress(), "Bearer " + token, deviceId, AuthUtils.isAccessTokenKey(endpoint.getToken())) :
                    authApi.getAuthByTokenLegacy(endpoint.getAddress(), "Bearer " + token, AuthUtils.isAccessTokenKey(endpoint.getToken()));
            call.enqueue(new Callback<AuthenticateByTokenModel>() {
                @Override
                public void onFailure(Call<AuthenticateByTokenModel> call, Throwable t) {
                    Timber.e(t);
                    emitter.onError(t);
                }

                @Override
                public void onResponse(Call<AuthenticateByTokenModel> apiCall, Response<AuthenticateByTokenModel> response) {

                    if (response.isSuccessful()) {
                        // The emitter is completed on the executor after the values are stored,
                        // not in this callback.
                        executor.execute(()-> persistAuthentication(response, login, token, emitter));
                    } else {
                        Timber.e("!! Error code: %d ", response.code());

                        AuthenticateByTokenModel model = new AuthenticateByTokenModel();

                        // Callers must check primaryKey. 404, 403 and 406 come back as success
                        // with that code, and any other error code comes back as success with 500
                        // (for example, 502 gives 500). Only 401 fails the Single.
                        switch (response.code()) {
                            case HttpURLConnection.HTTP_NOT_FOUND:
                                model.setPrimaryKey(404);
                                emitter.onSuccess(model);
                                break;
                            case HttpURLConnection.HTTP_FORBIDDEN:
                                model.setPrimaryKey(403);
                                emitter.onSuccess(model);
                                break;
                            case HttpURLConnection.HTTP_UNAUTHORIZED:
                                // Nada que hacer, retornar el error
                                emitter.onError(new Throwable());
                                break;
                            case HttpURLConnection.HTTP_NOT_ACCEPTABLE :
                                model.setPrimaryKey(406);
                                emitter.onSuccess(model);
                                break;
                            default:
                                model.setPrimaryKey(500);
                                emitter.onSuccess(model);
                                break;
                        }
                    }
                }
            });

        } catch (Exception ex) {
            emitter.onError(ex);
        }
    }

    /**
     * Requires a non-null response.body(). A missing body throws NullPointerException on the executor
     * thread before emitter is completed.
     */
    private void persistAuthentication(Response<AuthenticateByTokenModel> response, String login, final String token, SingleEmitter<AuthenticateByTokenModel> emitter) {
        // Login values are rewritten only when nothing is stored, the response has no login, or
        // the two logins differ; the same account logging in again keeps the stored values.
        String credentialsLocal = userStore.getStringValue();
        if(credentialsLocal==null || response.body().getLogin()==null || !credentialsLocal.equals(response.body().getLogin())) {
            final String strToken;
            // An empty login stores an empty token. A null login throws here on the executor, and
            // the Single is then never completed.
            strToken = login.equals("") ? "" : token;

            CommonValuesModel common = new CommonValuesModel(1, response.body().getLogin(), 0, 0, "", false, login, strToken);
            userStore.saveCommonValues(common);
        }
        // Every saved token carries primary key 1 before it is stored and emitted.
        response.body().setPrimaryKey(1);
        cache.saveAuthToken(response.body());
        emitter.onSuccess(response.body());
    }

    private void requestTokenByCredentials(String username, String password, SingleEmitter<TokenByCredentialsModel> emitter) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("grant_type", "password");
            params.put("username", username);
            params.put("password", password);
            params.put("scope", "api");
            // client_id comes from the endpoint store's context, with a constant used when that id
            // is null.
            params.put("client_id", endpointProvider.getContext().getClientId() !=null ? endpointProvider.getContext().getClientId() : "YOUR_CLIENT_ID");
            params.put("client_secret", "secret");
            requestToken(params).enqueue(new Callback<TokenByCredentialsModel>() {
                @Override
                public void onFailure(Call<TokenByCredentialsModel> call, Throwable t) {
                    Timber.e(t);
                    emitter.onError(t);
                }

                @Override
                public void onResponse(Call<TokenByCredentialsModel> call, Response<TokenByCredentialsModel> response) {
                    // out carries only a status code and is emitted when there is no usable body.
                    TokenByCredentialsModel out = new TokenByCredentialsModel();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            response.body().setStatusCode(0);
                            emitter.onSuccess(response.body());
                        } else {
                            out.setStatusCode(500);
                            emitter.onSuccess(out);
                        }
                    } else {
                        Timber.e("!!! Error code: %d ", response.code());
                        out.setStatusCode(response.code());
                        emitter.onSuccess(out);
                    }
                }
            });
        } catch (Exception ex) {
            // Every setup exception, whatever its cause, is reported with this same message.
            emitter.onError(new IllegalArgumentException("Endpoint null"));
        }
    }

    /**
     * There is no try block, so a lookup exception surfaces through Single.create as onError. A
     * successful response is emitted as is, and RxJava turns a null body into a
     * NullPointerException error.
     */
    private void requestTokenByVoucher(HashMap map, SingleEmitter<TokenByCredentialsModel> emitter) {
        requestToken(map).enqueue(new Callback<TokenByCredentialsModel>() {
            @Override
            public void onFailure(Call<TokenByCredentialsModel> call, Throwable t) {
                Timber.e("RequestTokenByCredentials || Failure");

                emitter.onError(t);
            }

            @Override
            public void onResponse(Call<TokenByCredentialsModel> call, Response<TokenByCredentialsModel> response) {
                if (response.isSuccessful()) {
                    emitter.onSuccess(response.body());
                } else {
                    Timber.e("RequestTokenByCredentials || !!! Error code:  " + response.code());
                    // The HTTP code becomes the Throwable message; for example, a 400 reply fails
                    // with the message "400".
                    emitter.onError(new Throwable( String.valueOf(response.code())));

                }
            }
        });
    }

    private void requestLegacyTokenExchange(String token, SingleEmitter<TokenByCredentialsModel> emitter) {
        HashMap<String, String> params = new HashMap<>();
        // The fixed grant values select the legacy-token exchange; only deviceType and the subject
        // token vary per call.
        params.put("deviceType", AppUtils.isTablet() ? "tablet.android" : "phone.android");
        params.put("grant_type", "legacy-token-exchange");
        params.put("subject_token", token);
        params.put("subject_token_type", "urn:ietf:params:oauth:token-type:access_token");
        params.put("scope", "api");
        params.put("client_id", "api.client");
        params.put("client_secret", "secret");
        // Sent to the refresh endpoint through the legacy post, which carries no device id.
        requestRefreshToken(params).enqueue(new Callback<TokenByCredentialsModel>() {
            @Override
            public void onFailure(Call<TokenByCredentialsModel> call, Throwable t) {
                Timber.e(t);

                emitter.onError(t);
            }

            @Override
            public void onResponse(Call<TokenByCredentialsModel> apiCall, Response<TokenByCredentialsModel> response) {

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        emitter.onSuccess(response.body());
                    } else {
                        // A success without a body ends in onError, with the code as the
                        // message.
                        emitter.onError(new Throwable( String.valueOf(response.code())));
                    }
                } else {
                    emitter.onError(new Throwable( String.valueOf(response.code())));
                }
            }
        });
    }

    private void activateDeviceOnAccount(String accountId, String token, SingleEmitter<String> emitter) {
        Timber.d("---> requestAltaDispositivoEnCuenta");
        try {
            Endpoint endpoint = endpointProvider.findEndpoint("movistarplus/devices", "activacion_dispositivo_cuenta_tk");
            HashMap<String, String> params = new HashMap<>();
            params.put("accountId", accountId);
            // accountId goes in the query-map slot of buildUrl, and no user data is passed to
            // UrlCreator.
            String url = new UrlCreator(endpoint.getAddress(), null).buildUrl(null, params, null);
            authApi.postSessionRefresh(url, "Bearer " + token, AuthUtils.isAccessTokenKey(endpoint.getToken())).enqueue(new DeviceActivationCallback(this, emitter));

        } catch (Exception ex) {
            emitter.onError(new IllegalArgumentException("Endpoint null"));
        }
        // Runs right after enqueue, before any response arrives.
        Timber.d("<--- requestAltaDispositivoEnCuenta");
    }

    private void reactivateDeviceOnAccount(String accountId, String token, SingleEmitter<String> emitter) {
        Timber.d(" ---> requestInsertDispositivoEnCuenta()");
        try {
            Endpoint endpoint = endpointProvider.findEndpoint("movistarplus/devices", "reactivacion_dispositivo_cuenta_tk");
            // Read once; this same id is emitted when the reactivation returns 200 or 201.
            String deviceId = deviceInfo.getDeviceId();
            HashMap<String, String> params = new HashMap<>();
            params.put("accountId", accountId);
            // accountId and the stored deviceId both go into the query-map slot of buildUrl.
            params.put("deviceId", deviceId);
            String uri = new UrlCreator(endpoint.getAddress(), null).buildUrl(null, params, null);
            authApi.putSessionClose(uri, "Bearer " + token,AuthUtils.isAccessTokenKey(endpoint.getToken())).enqueue(new Callback<Void>() {
                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Timber.e("insertDispositivoEnCuenta || Failure");
                    emitter.onError(t);
                }

                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    Timber.i("insertDispositivoEnCuenta || code: %d ", response.code());
                    if (response.isSuccessful()) {
                        switch (response.code()) {
                            case HttpURLConnection.HTTP_OK:
                                // La operación se ejecutó correctamente.
                                // Actualmente procesar igual que la respuesta 201
                            case HttpURLConnection.HTTP_CREATED:
                                // La operación se ejecutó correctamente.
                                emitter.onSuccess(deviceId);
                                break;
                            // A success code other than 200 or 201 ends in onError, with the code
                            // as the message.
                            default:
                                emitter.onError(new Throwable( String.valueOf(response.code())));
                        }
                    } else {
                        emitter.onError(new Throwable( String.valueOf(response.code())));
                    }
                }
            });

        } catch (Exception ex) {
            // Any setup failure, including a missing endpoint, fails the Single with an
            // IllegalArgumentException that has no message.
            emitter.onError(new IllegalArgumentException());
        }
    }


}
