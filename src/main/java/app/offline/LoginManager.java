/*
 * Drives login and logout and reports progress as ActivateKeysResult codes on two LiveData
 * streams. Classic, auto and 4P login first obtain an access token, and voucher login does the
 * same through its own request. Every flow then requests account info, picks an account from the
 * offers, registers or authorizes the device in it and loads init data. Success ends with event 1
 * once other users' downloads are cleared. loginType, accessToken and accessToken4P are shared
 * fields read by every later step, so a second flow started midway changes what the first one
 * reads.
 */
package app.offline;

import io.reactivex.schedulers.Schedulers;

import app.download2.DownloadRepository;
import app.repository.AnalyticsTracker;
import app.repository.AuthApi;
import app.repository.AuthRepository;
import app.repository.CfgAppRepository;
import app.repository.CommonValuesRepository;
import app.repository.DeviceIdRepository;
import app.repository.InitDataRepository;
import app.repository.ProfileRepository;
import app.repository.ServiceDirectoryRepository;
import app.repository.SsoAuthService;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.C_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.events.ActivateKeysResult;

import logging.Logger;
import app.util3.PreferencesManager;
import app.util3.ReactiveEmissionUtils;

import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.signonModel.AuthenticateByTokenModel;
import com.callarix.android.models.database.entities.signonModel.TokenByCredentialsModel;
import com.callarix.android.models.database.entities.singleSignOn.TokenSSO;
import com.callarix.android.models.domain.ErrorResponse;
import com.callarix.android.views.player.usecase.ErrorResponseException;

import io.reactivex.SingleObserver;
import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.SingleEmitter;
import java.util.HashMap;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class LoginManager {
    /**
     * Used for kids mode, server logout and the autologin token request.
     */
    @Inject AuthRepository sessionStore;
    @Inject ServiceDirectoryRepository configRepository;
    @Inject Executor backgroundExecutor;
    @Inject PreferencesManager userPreferences;
    @Inject InitDataRepository dataRepository;
    /**
     * Carries every token, geo-check, account-info and device request of the login flows.
     */
    @Inject AuthApi authService;
    @Inject SsoAuthService ssoRepository;
    /**
     * Used only by voucher login, to clear values before the token request when logoutOnStart is
     * true.
     */
    @Inject CommonValuesRepository sessionCleaner;
    /**
     * Used only to delete downloads that belong to other accounts after init data succeeds.
     */
    @Inject DownloadRepository profileRepository;
    @Inject ProfileRepository networkHelper;
    @Inject DeviceIdRepository deviceStore;
    /**
     * Used only during logout, to load the anonymous menu configuration.
     */
    @Inject CfgAppRepository sessionCredentials;

    /**
     * Receives the user on successful init data and clears the session on logout.
     */
    @Inject
    AnalyticsTracker accountManager;

    /**
     * Set when a flow starts and read by resultAuthentication, the device-result callbacks and
     * loadInitData to choose branches. After construction, only logout resets it to NONE.
     */
    private LoginType loginType;

    /**
     * Every result goes here. Event 4 (multi-offer), logout's null and postEvent reach only this
     * stream, not stateLiveData.
     */
    private final MutableLiveData<ActivateKeysResult> eventLiveData = new MutableLiveData<>();

    public MutableLiveData<ActivateKeysResult> getEventLiveData() {
        return eventLiveData;
    }

    public boolean hasInitDataError() {
        return dataRepository.isInitDataError();
    }

    public LiveData<String> getTokenLiveData() {
        return authService.observeToken();
    }

    public LiveData<String> getInitDataStatus() {
        return dataRepository.observeInitDataStatus();
    }

    /**
     * Read-and-clear: returns true once after logoutAndMark, then false until the next
     * logoutAndMark.
     */
    public boolean consumeClosingFlag() {
        boolean result = closingSession;
        closingSession = false;
        return result;
    }

    /**
     * Looks up the registration link in the service directory and emits its address as event 6. A
     * failed lookup is only logged and emits nothing.
     */
    public void requestRegistrationUrl() {
        configRepository.fetchEndpoint("movistarplus/enlaces", "registro")
                .t(Schedulers.io())
                .n(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        url -> emitRegistrationUrl(url),
                        Logger::logException
                );
    }

    /**
     * Emits event 2 with the password-reminder link. Lookup failures are only logged.
     */
    public void requestPasswordForgetUrl() {
        Logger.i("---> requestPasswordForget()");
        configRepository.fetchEndpoint("movistarplus/enlaces", "recuerdapwd")
                .t(Schedulers.io())
                .n(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        url -> emitPasswordForgetUrl(url),
                        Logger::logException
                );
    }

    /**
     * Also emits event 2, the same code as the password link, so a listener can tell them apart
     * only by the URL.
     */
    public void requestUserForgetUrl() {
        Logger.i("---> requestUserForget()");
        configRepository.fetchEndpoint("movistarplus/enlaces", "recuerdausr")
                .t(Schedulers.io())
                .n(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        url -> emitUserForgetUrl(url),
                        Logger::logException
                );
    }

    private void emitRegistrationUrl(Endpoint url) {
        ActivateKeysResult result = new ActivateKeysResult(6);
        result.setUrl(url.getAddress());
        eventLiveData.m(result);
        stateLiveData.m(result);
    }

    private void emitPasswordForgetUrl(Endpoint url) {
        ActivateKeysResult result = new ActivateKeysResult(2);
        result.setUrl(url.getAddress());
        eventLiveData.m(result);
        stateLiveData.m(result);
    }

    private void emitUserForgetUrl(Endpoint url) {
        ActivateKeysResult result = new ActivateKeysResult(2);
        result.setUrl(url.getAddress());
        eventLiveData.m(result);
        stateLiveData.m(result);
    }

    @Inject
    public LoginManager() {
        this.loginType = LoginType.NONE;
    }

    /**
     * Fallback used only when the stored context returns a null client id.
     */
    private static final String DEFAULT_CLIENT_ID = "YOUR_CLIENT_ID";
    /**
     * Form keys and value for the voucher token request: grant_type=authorization_code,
     * code=<voucher>, client_id=<id>.
     */
    private static final String GRANT_TYPE = "grant_type";
    private static final String CLIENT_ID = "client_id";
    private static final String CODE = "code";
    private static final String AUTHORIZATION_CODE = "authorization_code";

    /**
     * Runs after a token failure to choose the error shown. Each branch emits an error event and
     * then fails the Single. Example: first=true gives E_GEO_2 and event 401403. first=false gives
     * E_GEO_3 with 4014000 on a classic login, or 401400 otherwise. A failed check emits event 14
     * with the throwable and fails with "Error generic".
     */
    private void checkGeoRestriction(boolean isClassic, SingleEmitter<Integer> emitter) {
        authService.checkAuraTerms()
                .t(Schedulers.io())
                .subscribe(new DisposableSingleObserver<Pair<Boolean, ErrorResponse>>() {
                    @Override
                    public void onSuccess(Pair<Boolean, ErrorResponse> networkIsOk) {
                        ErrorResponse responseError = networkIsOk.second;
                        if (networkIsOk.first) {
                            responseError.setErrorId("E_GEO_2");
                            emitErrorResponse(401403, responseError);
                            ReactiveEmissionUtils.emitError(emitter, new IllegalAccessException("Error token by credential"));
                        } else {
                            responseError.setErrorId("E_GEO_3");
                            int eventError = isClassic ? 4014000 : 401400;
                            emitErrorResponse(eventError, responseError);
                            ReactiveEmissionUtils.emitError(emitter, new IllegalAccessException("Error token by credential"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        postErrorEvent(14, e);
                        ReactiveEmissionUtils.emitError(emitter, new IllegalAccessException("Error generic"));
                    }
                });
    }

    /**
     * Maps a non-OK credentials reply to an event and fails the Single. Example: 400 gives
     * E_LOGIN_2 and event 5. 403 or 504 runs the geo check with isClassic false. 429 gives E_GEO_1
     * and event 429. Any other status gives E_LOGIN_1 and event 14.
     */
    private void handleTokenError(TokenByCredentialsModel tokenModel, SingleEmitter<Integer> emitter) {
        Logger.d("fetchTokenError : %s", tokenModel.getStatusCode());
        ErrorResponse errorResponse = tokenModel.getErrorResponse();
        int statusCode = tokenModel.getStatusCode();
        if (statusCode == 400) {
            errorResponse.setErrorId("E_LOGIN_2");
            emitErrorResponse(5, errorResponse);
            ReactiveEmissionUtils.emitError(emitter, new IllegalAccessException("Error token by credential"));
        } else if (statusCode == 403 || statusCode == 504) {
            checkGeoRestriction(false, emitter);
        } else if (statusCode == 429) {
            errorResponse.setErrorId("E_GEO_1");
            emitErrorResponse(429, tokenModel.getErrorResponse());
            ReactiveEmissionUtils.emitError(emitter, new IllegalAccessException("Error token by credential"));
        } else {
            if (errorResponse.getEmptyBody()) {
                errorResponse.setErrorId("E_LOGIN_1");
            } else if (errorResponse.getCode() == 500) {
                errorResponse.setErrorId("E_LOGIN_1");
            } else {
                errorResponse.setErrorId("E_LOGIN_1");
            }
            emitErrorResponse(14, errorResponse);
            ReactiveEmissionUtils.emitError(emitter, new IllegalAccessException("Error generic"));
        }
    }

    /**
     * Rewraps an autologin failure so callers can branch on the exception type. An
     * IllegalStateException with either of the two known messages keeps that message, as
     * IllegalStateException or IllegalArgumentException. Every other error becomes a
     * RuntimeException carrying only the message, without the cause.
     */
    private void mapLoginError(Throwable e, SingleEmitter<Boolean> emitter) {
        boolean isIllegalState = e instanceof IllegalStateException;
        if (isIllegalState && e.getMessage().equals("Red no gestionada")) {
            ReactiveEmissionUtils.emitError(emitter, new IllegalStateException("Red no gestionada"));
        } else if (isIllegalState && e.getMessage().equals("Error temporal en servicio")) {
            ReactiveEmissionUtils.emitError(emitter, new IllegalArgumentException("Error temporal en servicio"));
        } else {
            ReactiveEmissionUtils.emitError(emitter, new RuntimeException(e.getMessage()));
        }
    }

    /**
     * Shared by the error paths that hold an ErrorResponse. The same result object is handed to
     * both streams.
     */
    private void emitErrorResponse(int event, ErrorResponse error) {
        ActivateKeysResult result = new ActivateKeysResult(event);
        result.setErrorResponse(error);
        eventLiveData.m(result);
        stateLiveData.m(result);
    }

    /**
     * Set by the token step of each flow and read by the account-info, device and init-data
     * requests. accessToken4P is assigned only in loginWith4P and otherwise stays null.
     */
    private String accessToken;
    private String accessToken4P;

    private boolean isVoucherLogin() {
        return this.loginType == LoginType.VOUCHER_LOGIN;
    }

    public enum LoginType {
        NONE,
        CLASSIC_LOGIN,
        AUTO_LOGIN,
        VOUCHER_LOGIN,
        LOGIN_4P
    }

    /**
     * Not final: resetEvents swaps in a new instance. Observers attached to the old one get
     * nothing further, so callers must fetch getStateLiveData again after a reset.
     */
    private C_2<ActivateKeysResult> stateLiveData = new C_2<>();

    public C_2<ActivateKeysResult> getStateLiveData() {
        return stateLiveData;
    }

    /**
     * Lets outside code add an event to eventLiveData only; stateLiveData is not touched.
     */
    public void postEvent(ActivateKeysResult event) {
        eventLiveData.p(event);
    }

    /**
     * Final success step, reached from resultInitData2 whether or not the download cleanup
     * succeeded. The failure paths in resultDevices and resultDevicesVoucher set kids mode false
     * instead.
     */
    private void onLoginResultOk() {
        sessionStore.setKidsMode(true);
        Logger.d("\u00a1\u00a1\u00a1Notify result login OK!!!");
        emitEvent(1);
    }

    private void emitEvent(int event) {
        ActivateKeysResult result = new ActivateKeysResult(event);
        eventLiveData.m(result);
        stateLiveData.m(result);
    }

    private void emitThrowable(int event, Throwable throwable) {
        ActivateKeysResult result = new ActivateKeysResult(event);
        result.setThrowable(throwable);
        eventLiveData.m(result);
        stateLiveData.m(result);
    }

    public void resetEvents() {
        this.stateLiveData = new C_2<>();
    }

    /**
     * Set only by logoutAndMark and cleared by consumeClosingFlag. A plain closeUserSession2
     * leaves it unchanged.
     */
    private boolean closingSession = false;

    public Completable logoutAndMark() {
        closingSession = true;
        return closeUserSession2();
    }

    public Completable closeUserSession2() {
        Logger.d(" ---> closeUserSession()");
        return Completable.d(emitter -> clearUserSession(emitter));
    }

    /**
     * Chains the server logout with the 'anonimo' menu configuration request and lets
     * CloseSessionObserver finish. closeSessionError hands logout errors to the same emitter.
     */
    private void clearUserSession(final io.reactivex.c_2 emitter) {
        this.sessionStore.logoutAsync()
                .l(Schedulers.io())
                .e(error -> closeSessionError(emitter, error))
                .b(this.sessionCredentials.getCfgMenu("anonimo", "yomvi"))
                .subscribe(new CloseSessionObserver(this, emitter));
    }

    private static void closeSessionError(io.reactivex.c_2 emitter, Throwable e) {
        emitter.onError(e);
    }

    /**
     * Resumes a flow that stopped at event 4, which carries several offers. It registers the
     * device in the chosen account, using the loginType and tokens already stored.
     */
    public void continueWithMultiofferLogin(String accountNumber) {
        Logger.i(" ---> continueWithMultioffertLogin()");
        continueWithRegisterDevice(accountNumber);
        Logger.i("<--- continueWithMultioffertLogin()");
    }

    /**
     * With a stored device id it authorizes the device through insertDeviceInAccount2, which calls
     * requestAuthorizeUrl. Without one it calls registerDeviceInAccount, which calls getLoginUrl.
     * Both report to the same result handlers.
     */
    private void registerDevice(String accountNumber) {
        if (this.deviceStore.getDeviceId() != null) {
            insertDeviceInAccount2(accountNumber);
        } else {
            registerDeviceInAccount(accountNumber);
        }
    }

    /**
     * loginType becomes AUTO_LOGIN as soon as this method is called, while classic login sets its
     * type inside the emitter lambda.
     */
    public io.reactivex.s_2<Boolean> startAutoLogin() {
        this.loginType = LoginType.AUTO_LOGIN;
        return io.reactivex.s_2.b(t_ -> autoLogin(t_));
    }

    /**
     * The stored device id, possibly null, selects the autologin token. AutoLoginObserver
     * continues the flow from the reply.
     */
    private void autoLogin(SingleEmitter emitter) {
        String deviceId = this.deviceStore.getDeviceId();
        this.sessionStore.getAutologinToken(deviceId)
                .n(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .t(Schedulers.io())
                .subscribe(new AutoLoginObserver(this, emitter));
    }

    public io.reactivex.s_2<Integer> doClassicLogin(String user, String pwd) {
        Logger.i("---> doClassicLogin()  user: %s", user);
        return io.reactivex.s_2.b(t_ -> classicLogin(user, pwd, t_));
    }

    /**
     * CLASSIC_LOGIN is set here, so handleTokenError and resultAuthentication see it when the
     * reply arrives.
     */
    private void classicLogin(String user, String pwd, SingleEmitter emitter) {
        this.loginType = LoginType.CLASSIC_LOGIN;
        this.authService.requestTokenByCredentials(user, pwd)
                .t(Schedulers.io())
                .subscribe(new ClassicLoginObserver(this, emitter));
    }

    /**
     * Builds the authorization-code form on the calling thread and runs the request on
     * backgroundExecutor. Nothing is returned, so every outcome arrives through the LiveData
     * streams.
     */
    public void doLoginByVoucher3(String voucher, boolean logoutOnStart) {
        Logger.i("---> doLoginByVoucher()");
        loginType = LoginType.VOUCHER_LOGIN;
        HashMap<String, String> map = new HashMap<>();
        map.put(GRANT_TYPE, AUTHORIZATION_CODE);
        map.put(CODE, voucher);
        backgroundExecutor.execute(() -> loginByVoucherRequest(logoutOnStart, map, voucher));
    }

    /**
     * Clears common values first when asked. It then adds client_id before sending the form, and
     * VoucherTokenObserver handles the reply.
     */
    private void loginByVoucherRequest(boolean logoutOnStart, HashMap<String, String> map, String voucher) {
        if (logoutOnStart) sessionCleaner.clear();

        String clientId = configRepository.getStoredContext().getClientId() != null
                ? configRepository.getStoredContext().getClientId()
                : DEFAULT_CLIENT_ID;
        map.put(CLIENT_ID, clientId);
        authService.requestTokenByParams(map).subscribe(new VoucherTokenObserver(this, voucher));
    }

    /**
     * Exchanges the SSO code for two tokens. A null or empty token is stored as "". An empty main
     * token later stops the flow with event 5 in continueWithAccountInfo. A failed exchange emits
     * event 14.
     */
    public void loginWith4P(String code) {
        this.loginType = LoginType.LOGIN_4P;
        this.ssoRepository.getTokenByCode(code)
                .t(Schedulers.io())
                .subscribe(new DisposableSingleObserver<TokenSSO>() {
                    @Override
                    public void onSuccess(TokenSSO token4P) {

                        accessToken = !TextUtils.isEmpty(token4P.getToken().getAccess_token()) ? token4P.getToken().getAccess_token() : "";
                        accessToken4P = !TextUtils.isEmpty(token4P.getToken4P().getAccess_token()) ? token4P.getToken4P().getAccess_token() : "";

                        continueWithAccountInfo();

                    }

                    @Override
                    public void onError(Throwable e) {
                        postErrorEvent(14, e);
                    }
                });


    }

    private void postErrorEvent(int error, Throwable e) {
        emitThrowable(error, e);
    }

    /**
     * Gate between the token step and account info. Without a token it emits event 5 and the flow
     * ends.
     */
    private void continueWithAccountInfo() {
        Logger.i(" --> continueWithAccountInfo ");
        if (!TextUtils.isEmpty(this.accessToken)) {

            // Always empty, so classic, auto and 4P logins send "" as the data argument; only
            // voucher login passes its voucher.
            String deviceId = "";
            requestAccountInfo(deviceId);
        } else {
            Logger.e("Error token == null");
            emitEvent(5);
        }
        Logger.i("<-- continueWithAccountInfo");
    }

    /**
     * A null dataInfo is sent as "". Exactly one of model and error reaches resultAuthentication.
     */
    private void requestAccountInfo(String dataInfo) {
        Logger.i("---> accountInfo()");

        this.authService.authenticateByToken(this.accessToken, this.accessToken4P, dataInfo == null ? "" : dataInfo, this.loginType)
                .t(Schedulers.io())
                .subscribe(new SingleObserver<AuthenticateByTokenModel>() {

                    public void onSubscribe(Disposable d) {
                    }

                    public void onSuccess(AuthenticateByTokenModel authModel) {
                        resultAuthentication(authModel, null);
                    }

                    public void onError(Throwable e) {
                        resultAuthentication(null, e);
                    }
                });

        Logger.i("<--- accountInfo()");
    }

    /**
     * A null model (transport error) or primary key 1 is a normal reply; any other key is an error
     * code. Example: a classic or 4P login with two offers emits event 4 with the list, and with
     * one offer it registers in that account. Auto login always takes the first offer. Voucher
     * login takes the first offer's userUid when tipo is "COLECT", otherwise its account number.
     * Keys 403, 404 and 406 are re-emitted as the same event code, and 500 as 14. Other keys emit
     * nothing.
     */
    private void resultAuthentication(AuthenticateByTokenModel model, Throwable error) {
        Logger.i("---> resultAuthentication()");
        if (model == null || model.getPrimaryKey() == 1) {
            if (model == null || model.getOffers() == null || model.getOffers().isEmpty()) {
                // For a null model, error holds the failure. For a reply without offers, error is
                // null, so the event carries no throwable.
                emitThrowable(14, error);
            } else {
                switch (loginType) {
                    case AUTO_LOGIN:
                        continueWithRegisterDevice(model.getOffers().get(0).getAccountNumber());
                        break;
                    case VOUCHER_LOGIN:
                        String account = model.getTipo() != null && model.getTipo().equals("COLECT") ?
                                model.getOffers().get(0).getUserUid() : model.getOffers().get(0).getAccountNumber();
                        continueWithRegisterDevice(account);
                        break;
                    case CLASSIC_LOGIN:
                    case LOGIN_4P:
                        // With more than one offer the flow waits for continueWithMultiofferLogin;
                        // event 4 goes to eventLiveData only.
                        if (model.getOffers().size() > 1) {
                            Logger.d("Fin login. Mostramos pantalla de multioferta");
                            ActivateKeysResult event = new ActivateKeysResult(4);
                            event.setOffers(model.getOffers());
                            eventLiveData.m(event);
                        } else if (model.getOffers().size() == 1) {
                            continueWithRegisterDevice(model.getOffers().get(0).getAccountNumber());
                        } else {
                            emitThrowable(14, error);
                        }
                        break;
                    case NONE:
                    default:
                        emitThrowable(14, error);
                        break;
                }
            }
        } else {
            switch (model.getPrimaryKey()) {
                case 403:
                    emitErrorResponse(403, model.getErrorResponse());
                    break;
                case 404:
                    emitErrorResponse(404, model.getErrorResponse());
                    break;
                case 500:
                    emitErrorResponse(14, model.getErrorResponse());
                    break;
                case 406:
                    emitErrorResponse(406, model.getErrorResponse());
            }
        }

    }

    /**
     * The argument is the chosen account number. registerDevice runs on backgroundExecutor, off
     * the calling thread.
     */
    private void continueWithRegisterDevice(String deviceId) {
        Logger.d(" ---> continueWithRegisterDevice");
        backgroundExecutor.execute(() -> registerDevice(deviceId));
        Logger.d("<--- continueWithRegisterDevice");
    }

    /**
     * Requests a login URL for the account with the current token. Voucher logins report through
     * resultDevicesVoucher and all others through resultDevices. Both treat the returned string as
     * the device id for init data.
     */
    private void registerDeviceInAccount(String accountNumber) {
        Logger.d("---> altaDeviceInAccount() %s ", accountNumber);
        authService.getLoginUrl(accountNumber, accessToken)
                .t(Schedulers.io())
                .subscribe(
                        new SingleObserver<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onSuccess(String getLoginUrl) {
                                if (isVoucherLogin()) {
                                    resultDevicesVoucher(getLoginUrl, null, accountNumber);
                                } else {
                                    resultDevices(getLoginUrl, null, accountNumber);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (isVoucherLogin()) {
                                    resultDevicesVoucher(null, e, accountNumber);
                                } else {
                                    resultDevices(null, e, accountNumber);
                                }
                            }
                        });

        Logger.d("<--- altaDeviceInAccount()");
    }

    /**
     * A returned string continues to init data. A failure turns kids mode off and emits event 14.
     * For an ErrorResponseException the id depends on the response code: 503 gives E_LOGIN_9 and
     * 404 gives E_LOGIN_8.
     */
    private void resultDevices(String getLoginUrl, Throwable e, String accountNumber) {
        Logger.d("---> resultDevices() ");
        if (null != getLoginUrl) {
            Logger.i("  deviceId : %s", getLoginUrl);
            requestInitData2(getLoginUrl, accountNumber);
        } else {
            sessionStore.setKidsMode(false);
            if (e instanceof ErrorResponseException) {
                ErrorResponseException exception = (ErrorResponseException) e;
                ErrorResponse error = exception.getErrorResponse();
                if (!(error.getCode() < 500))
                    error.setErrorId("E_LOGIN_9");
                else
                    error.setErrorId("E_LOGIN_8");
                exception.setErrorResponse(error);
                emitThrowable(14, exception);
            } else {
                emitThrowable(14, e);
            }
        }
    }

    /**
     * The first argument is the string returned by device registration. It becomes the device id
     * passed to fetchInitDataSingle.
     */
    private void requestInitData2(String getLogin4PUrl, String accountNumber) {
        Logger.i("---> requestInitData()");
        backgroundExecutor.execute(() -> loadInitData(getLogin4PUrl, accountNumber));
    }

    /**
     * The 'initdata' endpoint is used only for auto login with both preferences enabled; every
     * other case uses 'initdata2'. Example: AUTO_LOGIN with useInitDataEndpoint false gives
     * initdata2. The last argument is true only for 4P logins.
     */
    private void loadInitData(String deviceId, String accountNumber) {
        Endpoint endpoint = loginType == LoginType.AUTO_LOGIN && userPreferences.isAutoLoginEnabled() && userPreferences.useInitDataEndpoint()
                ? configRepository.getEndpoint("movistarplus/initdata_f3", "initdata")
                : configRepository.getEndpoint("movistarplus/initdata_f3", "initdata2");

        dataRepository.fetchInitDataSingle(deviceId, accountNumber, accessToken, accessToken4P, endpoint, loginType == LoginType.LOGIN_4P)
                .subscribe(new InitDataObserver(this, accountNumber));
    }

    /**
     * Same success path as resultDevices. A failure emits event 13 with the raw throwable and no
     * error id mapping.
     */
    private void resultDevicesVoucher(String getLoginUrl, Throwable e, String accountNumber) {
        Logger.i("---> resultDevicesVoucher() ");
        if (null != getLoginUrl) {
            Logger.i("  deviceId : %s", getLoginUrl);
            requestInitData2(getLoginUrl, accountNumber);
        } else {
            sessionStore.setKidsMode(false);
            Logger.e(" resultDeviceIntoAccount() :: deviceId is null");
            ActivateKeysResult event = new ActivateKeysResult(13);
            event.setThrowable(e);
            eventLiveData.m(event);
            stateLiveData.m(event);
        }
    }

    /**
     * Status 200 or 201 records the user, marks a 4P login in preferences and removes other
     * accounts' downloads. Success is reported on both completion and error of that cleanup, so a
     * failed cleanup does not block login. Status -100 runs device authorization again, which
     * leads back here after a new init-data request. Any other code sets E_LOGIN_10 on the model's
     * ErrorResponse and emits event 3 with error code -2.
     */
    private void resultInitData2(InitDataModel initDataModel, String accountNumber) {
        Logger.d("---> resultInitData().getStatusCode() : %s", initDataModel.getStatusCode());
        ActivateKeysResult event = new ActivateKeysResult(3);
        switch (initDataModel.getStatusCode()) {
            case 200:
            case 201:
                accountManager.setUser(initDataModel.getAccountNumber(), initDataModel.getIdPerfil());
                if (loginType == LoginType.LOGIN_4P) userPreferences.setLogin4P(true);
                profileRepository.deleteDownloadsOtherUserRx(initDataModel.getAccountNumber())
                        .c(new io.reactivex.rxjava3.observers.a_2() {
                            @Override
                            public void onComplete() {
                                onLoginResultOk();
                            }

                            @Override
                            public void onError(Throwable e) {
                                onLoginResultOk();
                            }
                        });
                break;
            case -100:
                Logger.e("---> WrongAccount on initData Code :: %s", initDataModel.getStatusCode());
                insertDeviceInAccount2(accountNumber);
                break;
            default:
                ErrorResponse errorResponse = initDataModel.getErrorResponse();
                errorResponse.setErrorId("E_LOGIN_10");
                event.setErrorResponse(errorResponse);
                event.setErrorCode(-2);
                eventLiveData.m(event);
                stateLiveData.m(event);
                break;
        }
    }

    /**
     * Reached from registerDevice when a device id is stored and from resultInitData2 on -100.
     * Results are routed exactly as in registerDeviceInAccount.
     */
    private void insertDeviceInAccount2(String accountNumber) {
        Logger.d("---> insertDeviceInAccount() %s", accountNumber);
        authService.requestAuthorizeUrl(accountNumber, accessToken)
                .t(Schedulers.io())
                .subscribe(
                        new SingleObserver<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onSuccess(String getLoginUrl) {
                                if (isVoucherLogin()) {
                                    resultDevicesVoucher(getLoginUrl, null, accountNumber);
                                } else {
                                    resultDevices(getLoginUrl, null, accountNumber);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (isVoucherLogin()) {
                                    resultDevicesVoucher(null, e, accountNumber);
                                } else {
                                    resultDevices(null, e, accountNumber);
                                }
                            }
                        });
    }

    /**
     * Decides on the stored accessToken, not on the reply itself. A non-empty token continues to
     * account info with the voucher as the data argument. Otherwise event 13 carries the error
     * text, which is "" when a reply arrived without a token.
     */
    private void resultTokenByVoucher(String error, String voucher) {
        Logger.i(" -----> resultTokenByVoucher ");
        if (!TextUtils.isEmpty(accessToken)) {
            requestAccountInfo(voucher);
        } else {
            Logger.i("RequestTokenByCredentials || Error :: token == null");
            ActivateKeysResult event = new ActivateKeysResult(13);
            event.setErrorMessage(error);
            eventLiveData.m(event);
            stateLiveData.m(event);
        }
        Logger.i("<----- resultTokenByVoucher ");
    }

    // Bridges used by the observer classes in this package.
    static void setLoginType(LoginManager manager, LoginType loginType) {
        manager.loginType = loginType;
    }

    static void setAccessToken(LoginManager manager, String accessToken) {
        manager.accessToken = accessToken;
    }

    static void checkGeoRestriction(LoginManager manager, boolean isClassic, SingleEmitter emitter) {
        manager.checkGeoRestriction(isClassic, emitter);
    }

    static void continueWithAccountInfo(LoginManager manager) {
        manager.continueWithAccountInfo();
    }

    static void handleTokenError(LoginManager manager, TokenByCredentialsModel tokenModel, SingleEmitter emitter) {
        manager.handleTokenError(tokenModel, emitter);
    }

    static void mapLoginError(LoginManager manager, Throwable e, SingleEmitter emitter) {
        manager.mapLoginError(e, emitter);
    }

    static void resultInitData(LoginManager manager, InitDataModel initDataModel, String accountNumber) {
        manager.resultInitData2(initDataModel, accountNumber);
    }

    static void resultTokenByVoucher(LoginManager manager, String error, String voucher) {
        manager.resultTokenByVoucher(error, voucher);
    }
}
