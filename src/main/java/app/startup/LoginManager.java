/*
 * Runs the login flows and publishes each outcome as a LoginMediatorResult on the eventStream and
 * uiState LiveData. Each entry point sets loginMode and starts a chain: get an access token
 * (auto-login, credentials, voucher or SSO), authenticate it to get offers, make sure the device
 * is in the account, then request init data, whose status code decides the final result. The
 * observer classes in this package write accessToken and accessToken4P directly and call back into
 * package-private methods, so mode and tokens are shared by every step. Steps run on io threads or
 * the executor, hence postValue.
 */
package app.startup;

import app.util.AppPreferences;
import app.util.AppUtils;
import app.util.EmitterExtensions;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.callarix.android.models.database.entities.commonValuesModel.CommonValuesModel;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.profilesModel.Profile;
import com.callarix.android.models.database.entities.profilesModel.ProfileAvatar;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.signonModel.AuthenticateByTokenModel;
import com.callarix.android.models.database.entities.signonModel.TokenByCredentialsModel;
import com.callarix.android.models.database.entities.singleSignOn.TokenSSO;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.Executor;

import app.repository.AuthRepository;
import app.repository.SessionState;
import app.repository.CfgMenuRepository;
import app.repository.CommonValuesFacade;
import app.repository.InitDataRepository;
import app.repository.ProfileRepository;
import app.repository.ServiceDirectoryRepository;
import app.repository.SettingsReader;
import app.repository.SsoAuthRepository;

import app.login.LoginMediatorResult;

import logging.Logger;

public class LoginManager {
    /**
     * handleAuthentication, ensureDeviceThenInit, fetchInitData and onInitDataResult branch on
     * this mode. NONE and the two unlinked modes fall to the default case in handleAuthentication,
     * which posts status 14.
     */
    public enum LoginMode {
        NONE,
        UNLINKED,
        CLASSIC_LOGIN,
        AUTO_LOGIN,
        VOUCHER_LOGIN,
        LOGIN_4P,
        UNLINKED_LOGIN_4P,
    }

    /**
     * Collaborators used by every flow; nothing in this class assigns them, so they must be set
     * before any entry point is called.
     */
    AuthRepository authRepository;
    SessionState sessionState;
    ServiceDirectoryRepository serviceDirectoryRepository;
    InitDataRepository initDataRepository;
    CommonValuesFacade commonValuesFacade;
    ProfileRepository profileRepository;
    SettingsReader settingsReader;
    Executor executor;


    AppPreferences appPreferences;
    /**
     * Starts as NONE, and each flow overwrites it, so starting a second flow while one is still
     * running changes the branches the first one takes.
     */
    private LoginMode loginMode = LoginMode.NONE;

    /**
     * Receives every posted result except the multioffer list (code 4), and also merges the
     * profile, avatar and user LiveData added by the request methods. It is not final because
     * resetUiState replaces it.
     */
    private MediatorLiveData<LoginMediatorResult> uiState = new MediatorLiveData<>();
    /**
     * Receives every result, including code 4 and values set through postResult.
     */
    private final MutableLiveData<LoginMediatorResult> eventStream = new MutableLiveData<>();


    CfgMenuRepository cfgMenuRepository;

    SsoAuthRepository ssoAuthRepository;

    /**
     * Bearer tokens for the current flow, written by the observer classes and loginWith4P and read
     * by the authentication, device and init-data requests. accessToken4P is only set by the SSO
     * paths.
     */
    String accessToken;
    String accessToken4P;


    /**
     * metodo que trata el resultado de la peticion de initData
     */
    final void onInitDataResult(InitDataModel initDataModel, String accountNumber) {
        // Maps the init-data status code to the next step. Error results carry code 3 with an
        // error code: 409 gives 409 and 401 gives 401, while 500, or -1 from a failed request,
        // gives -2.
        Logger.d("---> resultInitData().getStatusCode() : %s", initDataModel.getStatusCode());
        LoginMediatorResult loginResult = new LoginMediatorResult(3);

        switch (initDataModel.getStatusCode()) {
            case 409:
                Logger.error("---> initData ERROR  Error Code :: %s", initDataModel.getStatusCode());
                loginResult.setInitDataErrorCode(initDataModel.getStatusCode());
                eventStream.postValue(loginResult);
                uiState.postValue(loginResult);
                break;
            // -100 and 404 retry through insertDeviceInAccount, which on success requests init
            // data again.
            case  -100 :
                Logger.error("---> WrongAccount on initData Code :: %s", initDataModel.getStatusCode());
                insertDeviceInAccount(accountNumber);
                break;
            case 405:
                Logger.error("---> initData ERROR  Error Code :: %s", initDataModel.getStatusCode());
                loginResult.setInitDataErrorCode(initDataModel.getStatusCode());
                eventStream.postValue(loginResult);
                uiState.postValue(loginResult);
                break;
            // 200 and 201 both finish the login; only a LOGIN_4P flow records the 4P-credentials
            // flag first.
            case 200://okey inicia sesion corrrectamente
                if(loginMode == LoginMode.LOGIN_4P){
                    appPreferences.setLogged4pCredentials(true);
                }
                notifyLoginOk();

                break;
            case 201:
                if(loginMode == LoginMode.LOGIN_4P){
                    appPreferences.setLogged4pCredentials(true);
                }
                notifyLoginOk();
                break;
            case 404:
                insertDeviceInAccount(accountNumber);
                break;
            default:
                Logger.error("!!!Error: %d", initDataModel.getStatusCode());
                if (initDataModel.getStatusCode() == 401) {
                    loginResult.setInitDataErrorCode(401);
                } else {
                    loginResult.setInitDataErrorCode(-2);

                }
                eventStream.postValue(loginResult);
                uiState.postValue(loginResult);
                break;

        }

    }

    /**
     * metodo que obtiene el resultado de la peticion de insertar en cuenta el deviceID
     */
    private void onDeviceInsertResult(String deviceID, String error, String accountNumber) {
        Logger.d("---> resultInsertDeviceInAccount() ");
        // A device ID leads to init data on the executor. Without one, the remembered session is
        // turned off and the error text, converted by AppUtils.toInt, picks the status: 14 when
        // that gives 500 or more, otherwise 12. An empty or null error always gives 12.
        if (deviceID != null) {
            Logger.i("  deviceId : %s", deviceID);
            requestInitDataAsync(deviceID, accountNumber);
        } else {
            sessionState.setRememberSession(false);
            if (!TextUtils.isEmpty(error) && AppUtils.toInt(error) >= 500) {
                emitStatus(14);
            } else {
                emitStatus(12);
            }
        }
        Logger.d("<--- resultInsertDeviceInAccount() ");
    }

    /**
     * metodo que obtiene el resultado de la peticion de insetar en cuenta el deviceID
     */
    private void onDeviceInsertVoucherResult(String deviceID, String voucherErrorCode, String accountNumber) {
        Logger.d("---> resultInsertDeviceInAccountVoucher() ");
        // Voucher flows report a missing device ID as code 13 carrying the raw error text, instead
        // of 12 or 14.
        if (deviceID != null) {
            requestInitDataAsync(deviceID, accountNumber);
        } else {
            sessionState.setRememberSession(false);
            Logger.error(" resultInsertDeviceInAccount() :: deviceId is null");
            LoginMediatorResult loginResult = new LoginMediatorResult(13);
            loginResult.setErrorCode(voucherErrorCode);
            eventStream.postValue(loginResult);
            uiState.postValue(loginResult);
        }
        Logger.d("<--- resultInsertDeviceInAccountVoucher() ");
    }

    /**
     * metodo que pone en el livedata el avatar...
     */

    private void emitAvatar(ProfileAvatar avatar) {
        // Code 9 carries the avatar; this runs for every emission of the LiveData added in
        // requestAvatar.
        LoginMediatorResult mediatorResult = new LoginMediatorResult(9);
        mediatorResult.setProfileAvatar(avatar);
        eventStream.postValue(mediatorResult);
        uiState.postValue(mediatorResult);
    }

    /**
     * metodo que pone en el livedata la cfada com values model con el usuario
     */

    private void emitSelectedUser(CommonValuesModel model) {
        // A null emission from the common-values LiveData posts nothing.
        if (model != null) {
            Logger.d(" ---> resultRequestSelectedUser");
            Logger.i(" ---> resultRequestSelectedUser :: user : %s", model.getUser());
            LoginMediatorResult mediatorResult = new LoginMediatorResult(10);
            mediatorResult.setCommonValuesModel(model);
            eventStream.postValue(mediatorResult);
            uiState.postValue(mediatorResult);

        }
    }

    /**
     * metodo que obtiene el objeto accountInfo
     */
    private void requestAccountInfo(String vouchercode) {
        Logger.i("---> accountInfo()");
        // The repository always gets a non-null voucher code; non-voucher flows pass an empty one.
        if (vouchercode == null) vouchercode = "";
        // The request runs on the io scheduler. A failed request is treated like a null response,
        // which handleAuthentication turns into status 14.
        authRepository.authenticateByToken(accessToken, accessToken4P, vouchercode, loginMode)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new SingleObserver<AuthenticateByTokenModel>() {

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(AuthenticateByTokenModel authenticateByTokenModel) {
                                handleAuthentication(authenticateByTokenModel);
                            }

                            @Override
                            public void onError(Throwable e) {
                                handleAuthentication(null);
                            }
                        });
        Logger.i("<--- accountInfo()");
    }


    /**
     * metodo que pone en el livedata el perfil seleccionado
     */
    private void emitSelectedProfile(Profile profile) {

        // Code 7 carries the profile emitted by the LiveData added in requestSelectedProfile.
        LoginMediatorResult mediatorResult = new LoginMediatorResult(7);
        mediatorResult.setProfile(profile);
        eventStream.postValue(mediatorResult);
        uiState.postValue(mediatorResult);

    }

    /**
     * metodo que pide el alta del dispositivo en cuenta
     */
    private void registerDeviceInAccount(final String accountNumber) {
        Logger.d("---> altaDeviceInAccount()");
        // Used when no device ID is stored. Both outcomes are dispatched by flow type: voucher
        // flows go to onAltaDeviceVoucherResult and all others to onAltaDeviceResult, with the
        // exception message passed as the error text.
        authRepository.activateDevice(accountNumber, accessToken)
               .subscribeOn(Schedulers.io())
               .subscribe(new SingleObserver<String>() {
                   @Override
                   public void onSubscribe(Disposable d) {

                   }

                   @Override
                   public void onSuccess(String s) {
                       if (isVoucherLogin())
                           onAltaDeviceVoucherResult(s, null, accountNumber);
                       else onAltaDeviceResult(s, null, accountNumber);
                   }

                   @Override
                   public void onError(Throwable e) {
                       if (isVoucherLogin())
                           onAltaDeviceVoucherResult(null, e.getMessage(), accountNumber);
                       else onAltaDeviceResult(null, e.getMessage(), accountNumber);
                   }
               });
        Logger.d("<--- altaDeviceInAccount()");
    }



    /**
     * metodo que obtiene el resultado de la peticion de solicitar token por voucher
     */
    final void onVoucherTokenResult(String errorCode, String vouchercode) {
        Logger.i(" -----> resultTokenByVoucher ");
        // VoucherTokenObserver writes accessToken when the response has one. With a token, the
        // voucher code goes to the account-info request; otherwise code 13 is posted with the
        // error text, which is empty when the token call itself succeeded.
        if (!TextUtils.isEmpty(accessToken)) {
            requestAccountInfo(vouchercode);
        } else {
            Logger.i("RequestTokenByCredentials || Error :: token == null");
            LoginMediatorResult loginResult = new LoginMediatorResult(13);
            loginResult.setErrorCode(errorCode);
            eventStream.postValue(loginResult);
            uiState.postValue(loginResult);
        }
        Logger.i("<----- resultTokenByVoucher ");
    }

    /**
     * metodo que postea el resultcode en el mediator livedata
     *
     * @param resultCode
     */
    final void emitStatus(int resultCode) {
        // Posts a code-only result to both streams. postValue lets any thread call this, but if
        // several posts land before the main thread runs, LiveData delivers only the last one.
        LoginMediatorResult mediatorResult = new LoginMediatorResult(resultCode);
        eventStream.postValue(mediatorResult);
        uiState.postValue(mediatorResult);
    }

    /**
     * metodo que obtiene el accountInfo
     */
    final void continueWithAccountInfo() {
        Logger.i(" --> continueWithAccountInfo ");
        // An empty or null token stops the flow with status 5, for example when loginWith4P stored
        // "" because the SSO response had no access token.
        if (!TextUtils.isEmpty(accessToken)) {
            requestAccountInfo("");
        } else {
            Logger.error("Error token == null");
            emitStatus(5);
        }
        Logger.i("<-- continueWithAccountInfo");
    }

    /**
     * metodo que continua con el proceso de login registrando el dispositivo
     */
    final void continueWithRegisterDevice(String accountNumber) {
        Logger.d(" ---> continueWithRegisterDevice");
        // ensureDeviceThenInit runs on the executor, so this returns at once and callers such as
        // the reactivation observers complete their Single before the device step finishes.
        Runnable task = () -> ensureDeviceThenInit(accountNumber);
        executor.execute(task);
        Logger.d("<--- continueWithRegisterDevice");
    }

    /**
     * en caso de que la respuesta del fetchToken sea un error
     */
    final void handleTokenError(TokenByCredentialsModel tokenModel, SingleEmitter<Integer> emitter) {
        Logger.d("fetchTokenError : %s", tokenModel.getStatusCode());
        // 400 posts status 5 and any other status posts 14; both also fail the caller's Single
        // with an IllegalAccessException.
        if (tokenModel.getStatusCode() == 400) {
            emitStatus(5);
            EmitterExtensions.tryError(emitter, new IllegalAccessException("Error token by credential"));
        } else {
            emitStatus(14);
            EmitterExtensions.tryError(emitter, new IllegalAccessException("Error generic"));
        }
    }

    /**
     * Callers must fetch this again after resetUiState, because that method replaces the instance.
     */
    public MediatorLiveData<LoginMediatorResult> getUiState() {
        return uiState;
    }


    /**
     * Re-adds an already stored device. It is reached when a device ID exists and the flow is
     * voucher or unlinked, or when init data answers -100 or 404. Results are dispatched by flow
     * type, as in registerDeviceInAccount.
     */
    private void insertDeviceInAccount(String accountNumber) {
        Logger.d("---> insertDeviceInAccount()");
        authRepository.reactivateDevice(accountNumber, accessToken)
               .subscribeOn(Schedulers.io())
               .subscribe(new SingleObserver<String>() {
                   @Override
                   public void onSubscribe(Disposable d) {

                   }

                   @Override
                   public void onSuccess(String s) {
                       if (isVoucherLogin())
                           onDeviceInsertVoucherResult(s, "", accountNumber);
                       else onDeviceInsertResult(s, "", accountNumber);
                   }

                   @Override
                   public void onError(Throwable e) {
                       if (isVoucherLogin())
                           onDeviceInsertVoucherResult(null, e.getMessage(), accountNumber);
                       else onDeviceInsertResult(null, e.getMessage(), accountNumber);
                   }
               });

    }

    private boolean isVoucherLogin() {
        return loginMode == LoginMode.VOUCHER_LOGIN;
    }


    /**
     * metodo que cierra la sesion del usuario
     *
     * @return
     */
    public Completable closeUserSession() {
        Logger.d(" ---> closeUserSession()");
        // Nothing runs until the Completable is subscribed, and each subscription runs the logout
        // again.
        return Completable.create(this::closeSession);
    }

    private static void propagateCloseError(CompletableEmitter emitter, Throwable e) {
        emitter.onError(e);
    }

    private void closeSession(CompletableEmitter emitter) {
        // Logs out on the io scheduler and only then loads the menu configuration with fixed
        // arguments. CloseSessionObserver completes the emitter when that load emits.
        sessionState.logout()
                    .subscribeOn(Schedulers.io())
                    .doOnError((e) -> propagateCloseError(emitter, e))
                    .andThen(cfgMenuRepository.loadCfgMenu("anonimo", "yomvi"))
                    .subscribe(new CloseSessionObserver(this, emitter));
    }

    /**
     * metodo que hace el volcado en cuenta en caso de no existir deviceId. En otro caso pide el initData para recoger el deviceId.
     */
    private void ensureDeviceThenInit(String accountNumber) {

        // A stored device ID skips registration: voucher and unlinked flows add it to the account
        // again, while the others go straight to init data. Without a stored ID,
        // registerDeviceInAccount creates one first.
        String storedDeviceId = settingsReader.getStoredValue();

        if (storedDeviceId != null) {
            Logger.d("Existe deviceID: %s", storedDeviceId);
            switch (loginMode) {
                case VOUCHER_LOGIN:
                case UNLINKED:
                case UNLINKED_LOGIN_4P:
                    insertDeviceInAccount(accountNumber);
                    break;
                default:
                    requestInitDataAsync(storedDeviceId, accountNumber);
                    break;
            }
        } else {
            Logger.d("Lanzo Alta de dispositivo");
            registerDeviceInAccount(accountNumber);
        }
    }


    private void autoLogin(SingleEmitter emitter) {
        // Uses the stored device ID, which may be null. observeOn places AutologinObserver's
        // callbacks on the main thread.
        String deviceId = settingsReader.getStoredValue();
        sessionState.autologin(deviceId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new AutologinObserver(this, emitter));
    }

    private void classicLogin(String user, String password, SingleEmitter emitter) {
        // The mode is set before the request so that handleAuthentication later takes the
        // CLASSIC_LOGIN branch.
        loginMode = LoginMode.CLASSIC_LOGIN;
        authRepository.loginWithCredentials(user, password)
               .subscribeOn(Schedulers.io())
               .subscribe(new ClassicLoginObserver(this, emitter));
    }

    /**
     * metodo usado para logarse con el codigo de vouche
     *
     * @param vouchercode :codigo de voucher
     */


    private void requestVoucherToken(boolean clearCache, HashMap client_id_piloto, String vouchercode) {
        // Runs on the executor. It adds client_id from the stored service context, or a fixed
        // default literal when that context has none, to the map built by loginByVoucher. No
        // subscribeOn is applied here.
        if (clearCache) commonValuesFacade.refresh();
        client_id_piloto.put("client_id", serviceDirectoryRepository.getStoredContext().getClientId() != null ? serviceDirectoryRepository.getStoredContext().getClientId() : "YOUR_CLIENT_ID");
        authRepository.getTokenByVoucher(client_id_piloto).subscribe(new VoucherTokenObserver(this, vouchercode));
    }


    /*
     * se encarga de reactivar el servicio tras hber sido desvolcado
     * */
    private void reactivateAfterSingleSignOn(String baToken, SingleEmitter emitter) {
        Logger.i("---> doReactivateAfterSingleSignOn()");
        InitDataModel initData = initDataRepository.getLocalInitData();
        // Reactivation needs the account number from the locally stored init data. Without it, the
        // Single fails with an IllegalArgumentException and no request is made.
        if (initData == null || initData.getAccountNumber() == null) {
            EmitterExtensions.tryError(emitter, new IllegalArgumentException("Error temporal en servicio"));
        } else {
            // UNLINKED_LOGIN_4P makes ensureDeviceThenInit re-add a stored device and makes
            // fetchInitData set the 4P flag.
            loginMode = LoginMode.UNLINKED_LOGIN_4P;
            ssoAuthRepository.fetchToken(baToken)
                         .subscribeOn(Schedulers.io())
                         .subscribe(new SsoReactivateObserver(this, initData, emitter));
        }
        Logger.i("<--- doReactivateAfterUnlink()");
    }

    /*
     * se encarga de reactivar el servicio tras hber sido desvolcado
     * */
    private void reactivateAfterUnlink(String userName, String password, SingleEmitter emitter) {
        Logger.i("---> doReactivateAfterUnlink()");
        InitDataModel initData = initDataRepository.getLocalInitData();
        if (initData == null || initData.getAccountNumber() == null) {
            EmitterExtensions.tryError(emitter, new IllegalArgumentException("Error temporal en servicio"));
        } else {
            // UNLINKED selects the same device and init-data branches as the SSO reactivation, but
            // without the 4P flag.
            loginMode = LoginMode.UNLINKED;
            authRepository.loginWithCredentials(userName, password)
                   .subscribeOn(Schedulers.io())
                   .subscribe(new UnlinkReactivateObserver(this, initData, emitter));
        }
        Logger.i("<--- doReactivateAfterUnlink()");
    }

    private void reactivateAutologinAfterUnlink(SingleEmitter emitter) {
        Logger.i("---> doReactivateAutologinAfterUnlink()");
        InitDataModel initData = initDataRepository.getLocalInitData();
        // The device ID is read before the check but is only used when a stored account number
        // exists.
        String deviceId = settingsReader.getStoredValue();
        if (initData == null || initData.getAccountNumber() == null) {
            EmitterExtensions.tryError(emitter, new IllegalArgumentException("Error temporal en servicio"));
        } else {
            loginMode = LoginMode.UNLINKED;
            sessionState.autologin(deviceId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new AutologinReactivateObserver(this, initData, emitter));
        }
        Logger.i("<--- doReactivateAutologinAfterUnlink()");
    }

    /**
     * metodo que postea la url para registrar cuenta en el livedata
     */
    private void emitRegisterLink(Endpoint endpoint) {
        LoginMediatorResult mediatorResult = new LoginMediatorResult(6);
        // Code 6 carries the address of the registration endpoint.
        mediatorResult.setUrl(endpoint.getAddress());
        eventStream.postValue(mediatorResult);
        uiState.postValue(mediatorResult);
    }

    /**
     * metodo que postea la url para recuerar contraseña en el livedata
     */
    private void emitPasswordReminder(Endpoint endpoint) {
        // Code 2 carries the endpoint address; this runs on the main thread through the
        // subscription in requestPasswordReminder.
        LoginMediatorResult mediatorResult = new LoginMediatorResult(2);
        mediatorResult.setUrl(endpoint.getAddress());
        eventStream.postValue(mediatorResult);
        uiState.postValue(mediatorResult);
    }

    /**
     * metodo que postea la url para recuerar usuario en el livedata
     */
    private void emitUserReminder(Endpoint endpoint) {
        LoginMediatorResult mediatorResult = new LoginMediatorResult(2);
        mediatorResult.setUrl(endpoint.getAddress());
        eventStream.postValue(mediatorResult);
        uiState.postValue(mediatorResult);
    }

    private void fetchInitData(String deviceId, String accountNumber) {
        Endpoint endpoint;
        // Unlinked flows, and auto-login when preferences mark the user as both logged in and
        // auto-logged, use the "initdata" entry. All others, such as classic or voucher logins,
        // use "initdata2".
        if (loginMode == LoginMode.UNLINKED || loginMode == LoginMode.UNLINKED_LOGIN_4P) {
            endpoint = serviceDirectoryRepository.findEndpoint("movistarplus/initdata_f3", "initdata");
        } else if (loginMode == LoginMode.AUTO_LOGIN && appPreferences.isUserLogged() && appPreferences.isUserAutologed()) {
            endpoint = serviceDirectoryRepository.findEndpoint("movistarplus/initdata_f3", "initdata");
        } else {
            endpoint = serviceDirectoryRepository.findEndpoint("movistarplus/initdata_f3", "initdata2");
        }

        // The last argument is true only for LOGIN_4P and UNLINKED_LOGIN_4P. The response goes
        // through InitDataObserver to onInitDataResult.
        initDataRepository
                .requestInitDataSingle(deviceId,
                                       accountNumber,
                                       accessToken,
                                       accessToken4P,
                                       endpoint,
                                       loginMode == LoginMode.LOGIN_4P || loginMode == LoginMode.UNLINKED_LOGIN_4P
                                      )
                .subscribe(new InitDataObserver(this, accountNumber));
    }


    private void notifyLoginOk() {
        Logger.d(" -----> notifyLoginOk ");
        // Turns on the remembered session before posting code 1, which is posted nowhere else.
        sessionState.setRememberSession(true);
        Logger.d("¡¡¡Notify result login OK!!!");
        emitStatus(1);
        Logger.d("<----- notifyLoginOk ");
    }

    /**
     * metodo que traslada al emisor el error del autologin
     */
    final void propagateLoginError(Throwable throwable, SingleEmitter<Boolean> emitter) {
        // Two IllegalStateException messages are kept apart: "Red no gestionada" stays an
        // IllegalStateException, and "Error temporal en servicio" becomes an
        // IllegalArgumentException like the one the reactivation methods raise. Anything else
        // becomes a RuntimeException with only the message, for example an IOException "timeout"
        // becomes RuntimeException("timeout").
        boolean isIllegalState = throwable instanceof IllegalStateException;
        if (isIllegalState && throwable.getMessage().equals("Red no gestionada")) {
            EmitterExtensions.tryError(emitter, new IllegalStateException("Red no gestionada"));
        } else if (isIllegalState && throwable.getMessage().equals("Error temporal en servicio")) {
            EmitterExtensions.tryError(emitter, new IllegalArgumentException("Error temporal en servicio"));
        } else {
            EmitterExtensions.tryError(emitter, new RuntimeException(throwable.getMessage()));
        }
    }


    public void resetUiState() {
        // Drops the old mediator together with its added sources, so observers of the old instance
        // receive nothing further.
        uiState = new MediatorLiveData<>();
    }

    public void postResult(LoginMediatorResult result) {
        // Uses setValue, so it must be called on the main thread, and it reaches eventStream only,
        // not uiState.
        eventStream.setValue(result);

    }

    public void continueWithMultiofferLogin(final String accountNumber) {
        Logger.i(" ---> continueWithMultioffertLogin()");
        // Continues from the device step with the given account number, for example one of the
        // offers listed by code 4. The loginMode and tokens left by the earlier flow still decide
        // the branches.
        continueWithRegisterDevice(accountNumber);
        Logger.i("<--- continueWithMultioffertLogin()");
    }

    /**
     * metodo encargado de iniciar la secuencia de auto-login.
     */
    public Single<Boolean> login() {
        // The mode is set when login() is called, not at subscription; the auto-login request
        // itself starts only on subscribe.
        loginMode = LoginMode.AUTO_LOGIN;
        return Single.create(this::autoLogin);
    }

    /**
     * metodo encargado de iniciar la secuencia de login clasico.
     */
    public Single<Integer> doClassicLogin(String user, String password) {
        Logger.i("---> doClassicLogin()  user: %s", user);
        // Nothing runs until subscription, when classicLogin sets the mode and sends the
        // credentials; later steps report through LiveData.
        return Single.create(emitter -> classicLogin(user, password, emitter));
    }

    /**
     * metodo encargado de invocar el voucher
     *  @param vouchercode:codigo voucher
     * @param clearCache
     */
    public void loginByVoucher(String vouchercode, boolean clearCache) {
        Logger.i("---> doLoginByVoucher()");
        loginMode = LoginMode.VOUCHER_LOGIN;
        // The request map holds grant_type and the voucher as code; requestVoucherToken adds
        // client_id on the executor.
        HashMap<String, String> client_id_piloto = new HashMap<>();
        client_id_piloto.put("grant_type", "authorization_code");
        client_id_piloto.put("code", vouchercode);
        executor.execute(() -> requestVoucherToken(clearCache, client_id_piloto, vouchercode));
    }

    public Single<Boolean> reactivateAfterSingleSignOnPublic(String baToken) {
        // These wrappers start nothing and leave loginMode unchanged until the returned Single is
        // subscribed.
        return Single.create(emitter -> reactivateAfterSingleSignOn(baToken, emitter));
    }

    public Single<Boolean> reactivateAfterUnlinkPublic(String userName, String password) {
        return Single.create(emitter -> reactivateAfterUnlink(userName, password, emitter));
    }

    public Single<Boolean> autoLoginUnlinked() {
        return Single.create(this::reactivateAutologinAfterUnlink);
    }

    /*
     *
     * metodo usado para logarse con el token de ba
     * @param baToken:codigo de ba
     */
    public void loginWith4P(String baToken) {
        loginMode = LoginMode.LOGIN_4P;
        // Missing tokens are stored as "", so continueWithAccountInfo posts 5 when the main token
        // is absent, and any fetch error posts 14. No Single is returned, so results come only
        // through LiveData.
        ssoAuthRepository.fetchToken(baToken)
                     .subscribeOn(Schedulers.io())
                     .subscribe(new DisposableSingleObserver<TokenSSO>() {
                         @Override
                         public void onSuccess(TokenSSO autenticateByBaToken) {
                             accessToken = !TextUtils.isEmpty(autenticateByBaToken.getToken().getAccess_token()) ? autenticateByBaToken.getToken()
                                                                                                                                       .getAccess_token() : "";
                             accessToken4P = !TextUtils.isEmpty(autenticateByBaToken.getToken4P().getAccess_token()) ? autenticateByBaToken.getToken4P()
                                                                                                                                            .getAccess_token() : "";
                             continueWithAccountInfo();

                         }

                         @Override
                         public void onError(Throwable e) {
                             emitStatus(14);
                         }
                     });
    }

    /**
     * metodo que pide el avatar al repositorio de perfiles para postearlo en el livedata
     */
    public void requestAvatar(int avatarId) {
        Logger.d(" -----> getAvatarUrl :: imgId : %s", avatarId);

        // The avatar LiveData becomes a uiState source. MediatorLiveData only observes it while
        // uiState has an active observer, and each emission posts code 9.
        uiState.addSource(profileRepository.getProfileAvatarLive(avatarId), this::emitAvatar);
    }


    /**
     * getter retorna livedata con el resultCode
     *
     * @return : livedata
     */

    public MutableLiveData<LoginMediatorResult> getEventStream() {
        return eventStream;
    }


    /**
     * metodo que pide el profile seleccionado para postearlo en el livedata
     */
    public void requestSelectedProfile(int selectedProfileId) {
        Logger.d(" -----> getSelectedProfile :: selectedProfileId : %s", selectedProfileId);
        // The profile ID is passed as a string, and each emission of the profile LiveData posts
        // code 7.
        uiState.addSource(profileRepository.getProfileLive(String.valueOf(selectedProfileId)), this::emitSelectedProfile);
    }

    /**
     * metodo que pide el objeto Common values model con el usuario
     */
    public void requestSelectedUser() {
        uiState.addSource(commonValuesFacade.commonValuesLive(), this::emitSelectedUser);
    }

    public LiveData<String> getAuthMessage() {
        return authRepository.getLoginLiveData();
    }

    public boolean isAutologinEnabled() {
        return appPreferences.isUserAutologed();
    }

    /**
     * metodo que pide al servicio directorio la ulr para registrar cuenta
     */

    public void requestRegisterLink() {
        // Looks up the endpoint on io threads and emits on the main thread. Lookup errors are only
        // logged, so no result is posted for them.
        serviceDirectoryRepository
                .observeEndpoint("movistarplus/enlaces", "registro")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::emitRegisterLink, Logger::exception);
    }

    /**
     * metodo que pide al servicio directorio la ulr para recuerar password
     */

    public void requestPasswordReminder() {
        Logger.i("---> requestPasswordForget()");

        serviceDirectoryRepository
                .observeEndpoint("movistarplus/enlaces", "recuerdapwd")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::emitPasswordReminder, Logger::exception);
    }

    /**
     * metodo que pide al servicio directorio la ulr para recuerar user
     */

    public void requestUserReminder() {
        Logger.i("---> requestUserForget()");
        serviceDirectoryRepository
                .observeEndpoint("movistarplus/enlaces", "recuerdausr")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::emitUserReminder, Logger::exception);
    }

    public LiveData<String> getInitDataMessage() {
        return initDataRepository.getSspTokenLiveData();
    }


    /**
     * metodo que obtiene el resultado de la peticion de alta de dispositivo en cuenta
     */
    private void onAltaDeviceResult(String deviceId, String error, String accountNumber) {
        // Same rule as onDeviceInsertResult.
        Logger.i("---> resultAltaDeviceInAccount() ");
        // Reached from registerDeviceInAccount; for example, an error text that converts to 502
        // posts 14.
        if (deviceId != null) {
            Logger.i("deviceId : %s", deviceId);
            requestInitDataAsync(deviceId, accountNumber);
        } else {
            sessionState.setRememberSession(false);
            Logger.error("deviceId is null");
            if (!TextUtils.isEmpty(error) && AppUtils.toInt(error) >= 500) {
                emitStatus(14);
            } else {
                emitStatus(12);
            }
        }
        Logger.i("<---> resultAltaDeviceInAccount() ");
    }

    /**
     * metodo que obtiene el resultado de la peticion de insetar en vouchejr el deviceID
     */
    private void onAltaDeviceVoucherResult(String deviceId, String error, String accountNumber) {
        Logger.i("---> resultAltaDeviceInAccountVoucher() ");

        // Uses the same code-13 reporting as the voucher insert path, carrying the exception
        // message.
        if (deviceId != null) {
            Logger.i("  deviceId : %s", deviceId);
            requestInitDataAsync(deviceId, accountNumber);
        } else {
            sessionState.setRememberSession(false);
            Logger.error(" resultDeviceIntoAccount() :: deviceId is null");
            LoginMediatorResult loginResult = new LoginMediatorResult(13);
            loginResult.setErrorCode(error);
            eventStream.postValue(loginResult);
            uiState.postValue(loginResult);
        }
        Logger.i("<---> resultAltaDeviceInAccountVoucher() ");
    }

    /**
     * metodo que postea el login mediator result
     *
     * @param authenticateByTokenModel
     */
    private void handleAuthentication(AuthenticateByTokenModel authenticateByTokenModel) {
        Logger.i("---> resultAuthentication()");


        // A null model (from a failed request) or primary key 1 goes to the offer branch, where an
        // empty or missing offer list ends the flow with 14. Any other key is mapped to a status
        // below.
        if (authenticateByTokenModel == null || authenticateByTokenModel.getPrimaryKey() == 1) {
            if (authenticateByTokenModel == null || authenticateByTokenModel.getOffers() == null || authenticateByTokenModel.getOffers().isEmpty()) {
                emitStatus(14);
            } else {
                // Every branch uses the first offer, except classic and 4P flows that receive
                // several offers.
                switch (loginMode) {
                    case AUTO_LOGIN:
                        continueWithRegisterDevice(authenticateByTokenModel.getOffers().get(0).getAccountNumber());
                        break;
                    case VOUCHER_LOGIN:
                        // For a voucher of type "COLECT", the first offer's user UID is passed
                        // where the account number normally goes.
                        if (authenticateByTokenModel.getTipo() != null && authenticateByTokenModel.getTipo().equals("COLECT")) {
                            String enabledAccountUuid = authenticateByTokenModel.getOffers().get(0).getUserUid();
                            continueWithRegisterDevice(enabledAccountUuid);
                        } else {
                            String enabledAccountUuid = authenticateByTokenModel.getOffers().get(0).getAccountNumber();
                            continueWithRegisterDevice(enabledAccountUuid);
                        }
                        break;
                    case CLASSIC_LOGIN:
                    case LOGIN_4P:
                        // Several offers post code 4 with the list to eventStream only and stop
                        // the flow until a caller resumes it, for example through
                        // continueWithMultiofferLogin. Exactly one offer continues directly.
                        if (authenticateByTokenModel.getOffers().size() > 1) {
                            Logger.d("Fin login. Mostramos pantalla de multioferta");
                            LoginMediatorResult mediatorResult = new LoginMediatorResult(4);
                            mediatorResult.setOffers(authenticateByTokenModel.getOffers());
                            eventStream.postValue(mediatorResult);
                        } else if (authenticateByTokenModel.getOffers().size() == 1) {
                            continueWithRegisterDevice(authenticateByTokenModel.getOffers().get(0).getAccountNumber());
                        } else emitStatus(14);
                        break;
                    default:
                        emitStatus(14);
                        break;
                }
            }
        } else {
            // 403, 404 and 406 are passed through as status codes, and 500 becomes 14.
            switch (authenticateByTokenModel.getPrimaryKey()) {
                case 403:
                    emitStatus(403);
                    break;
                case 404:
                    emitStatus(404);
                    break;
                case 406:
                    emitStatus(406);
                    break;
                case 500:
                    emitStatus(14);
                    break;
            }
        }
    }


    private void requestInitDataAsync(String deviceId, String accountNumber) {
        Logger.i("---> requestInitData()");
        // fetchInitData runs on the executor, so callers on io threads return at once.
        executor.execute(() -> {
            fetchInitData(deviceId, accountNumber);
        });
    }

}
