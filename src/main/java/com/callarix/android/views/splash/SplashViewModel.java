/*
 * Runs the splash startup as a chain of asynchronous steps that ends by posting an integer state
 * to navigationState, which the screen observes. initApp writes the default offline entry. Then
 * checkRoot, loadSdData and resultSD load the service directory and its context, and an optional
 * version check may show a popup. After that, continueLoad chooses between exchanging a stored
 * access token, refreshing init data or logging in. Every branch ends in navigateTo, often through
 * isShowConditions, requestCfgAppFile or the two helper observer classes. Login, auth-message and
 * init data results arrive as LiveData sources added to navigationState, so they are delivered
 * only while it has an active observer; most steps also read or write flags in sessionPrefs.
 */
package com.callarix.android.views.splash;

import app.startup.LoginManager;
import app.startup.TabletModeController;
import app.startup.InitDataProvider;
import app.login.LoginMediatorResult;
import app.notifications.PushNotificationManager;
import app.pixel.PixelConstants;
import app.pixel.PixelTracker;
import app.util.AppPreferences;
import app.util.AppUtils;
import app.util.PlayServicesCheck;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.Session;
import app.cast.StbRoute;
import cast2.BoBCastSession;
import logging.Logger;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.room.EmptyResultSetException;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.callarix.android.App;
import com.callarix.android.models.database.entities.cfgMenuModel.CfgMenuModel;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.sDModel.Context;
import com.callarix.android.models.database.entities.sDModel.SDModel;
import com.callarix.android.models.domain.VersionControlInfo;
import com.callarix.android.models.domain.VersionPopupInfo;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

import app.repository.BoBDeviceDiscovery;
import app.repository.AuthRepository;
import app.repository.SessionState;
import app.repository.BookMarkingRepository;
import app.repository.CfgMenuRepository;
import app.repository.FavouriteRepository;
import app.repository.IncidentService;
import app.repository.InitDataRepository;
import app.repository.OfflineService;
import app.repository.ProfileRepository;
import app.repository.RecordingRepository;
import app.repository.RootChecker;
import app.repository.ServiceDirectoryRepository;
import app.repository.SettingsRepository;
import app.repository.SignatureUpdater;
import app.repository.StbDiscovery;
import app.repository.TrackingSeriesRepo;
import app.repository.VersionControlRepository;
import app.repository.VoucherService;

public class SplashViewModel extends ViewModel {

    private final ServiceDirectoryRepository sdRepo;
    private final CfgMenuRepository cfgRepo;
    private final SessionState loginStatus;
    private final InitDataRepository initDataRepo;
    private final BookMarkingRepository deviceIdProvider;
    private final RecordingRepository userPrefs;
    private final FavouriteRepository syncManager;
    private final ProfileRepository cacheManager;
    private final IncidentService rootChecker;
    private final SettingsRepository initSettingsRepo;
    private final InitDataProvider initDataSource;
    private final OfflineService appInitRepo;
    private final VoucherService consentRepo;
    private final RootChecker rootDetector;
    private final SignatureUpdater sdCardManager;
    private final VersionControlRepository versionControlRepo;
    private final StbDiscovery tokenRepo;
    private final BoBDeviceDiscovery storageCleaner;
    private final TrackingSeriesRepo bookmarkRepo;
    private final AuthRepository tokenExchanger;

    /**
     * These fields are filled by SplashInjector, not the constructor. Startup uses
     * tabletModeController, sessionPrefs, loginManager, backgroundExecutor, pushManager and
     * analyticsTracker with no null check, so they must be injected before initApp.
     */
    PixelTracker.PixelTrackerBuilder analyticsTracker;
    LoginManager loginManager;
    CastContext castContext;
    TabletModeController tabletModeController;
    PushNotificationManager pushManager;
    Executor backgroundExecutor;
    AppPreferences sessionPrefs;
    /**
     * Carries the startup outcome; the values posted in this class are -3, -2, -1, 1, 2, 3 and 4.
     * It is also the mediator to which the login, auth-message and init data LiveData are
     * attached.
     */
    private final MediatorLiveData<Integer> navigationState = new MediatorLiveData<>();
    /**
     * Starts as null, so an observer sees no popup until version control asks for one.
     */
    final MutableLiveData<VersionPopupInfo> popupLiveData = new MutableLiveData<>(null);
    /**
     * Stored by initApp and passed to getVersionControl later in the chain.
     */
    private boolean autoLogin;
    Bundle savedState = null;

    public SplashViewModel(ServiceDirectoryRepository sdRepo,
                           CfgMenuRepository cfgRepo,
                           SessionState loginStatus,
                           InitDataRepository initDataRepo,
                           BookMarkingRepository deviceIdProvider,
                           RecordingRepository userPrefs,
                           FavouriteRepository syncManager,
                           ProfileRepository cacheManager,
                           IncidentService rootChecker,
                           SettingsRepository initSettingsRepo,
                           InitDataProvider initDataSource,
                           OfflineService appInitRepo,
                           VoucherService consentRepo,
                           RootChecker rootDetector,
                           SignatureUpdater sdCardManager,
                           VersionControlRepository versionControlRepo,
                           StbDiscovery tokenRepo,
                           BoBDeviceDiscovery storageCleaner,
                           TrackingSeriesRepo bookmarkRepo,
                           AuthRepository tokenExchanger) {
        this.sdRepo = sdRepo;
        this.cfgRepo = cfgRepo;
        this.loginStatus = loginStatus;
        this.initDataRepo = initDataRepo;
        this.deviceIdProvider = deviceIdProvider;
        this.userPrefs = userPrefs;
        this.syncManager = syncManager;
        this.cacheManager = cacheManager;
        this.rootChecker = rootChecker;
        this.initSettingsRepo = initSettingsRepo;
        this.initDataSource = initDataSource;
        this.appInitRepo = appInitRepo;
        this.consentRepo = consentRepo;
        this.rootDetector = rootDetector;
        this.sdCardManager = sdCardManager;
        this.versionControlRepo = versionControlRepo;
        this.tokenRepo = tokenRepo;
        this.storageCleaner = storageCleaner;
        this.bookmarkRepo = bookmarkRepo;
        this.tokenExchanger = tokenExchanger;
    }

    // APP INIT

    public void initApp(boolean autoLogin) {
        Logger.i("---> initApp()");
        this.autoLogin = autoLogin;
        // Startup continues to checkRoot whether the insert completes or fails, so an error here
        // never stops the splash.
        appInitRepo.insertDefaultOffline()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        checkRoot();
                    }

                    @Override
                    public void onError(Throwable e) {
                        checkRoot();
                    }
                });

    }

    void checkRoot() {
        // delaySubscription makes getIncidentStatus wait until isRooted succeeds. If throwIfRooted
        // throws, that error fails the whole Single before the incident status is queried, and
        // onError runs. No observeOn is applied, so these callbacks are not moved to the main
        // thread, which is why navigateTo uses postValue.
        rootChecker.getIncidentStatus()
                .delaySubscription(rootDetector.isRooted()
                        .doOnSuccess(SplashViewModel::throwIfRooted))
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        // An incident status of 1 ends startup with state -3; any other value, or
                        // any error, goes on to load the service directory.
                        if(integer == 1) {
                            navigateTo(-3);
                        } else {
                            loadSdData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadSdData();
                    }
                });
    }

    private static void throwIfRooted(Boolean isRooted) {
        if(isRooted) {
            throw new RuntimeException("ROOTED_DEVICE");
        }
    }

    void loadSdData() {
        // A failed refresh is turned into completion so the stored directory can still be read.
        // The tablet mode switch runs next, and only then is the directory fetched.
        // AppUtils.isTablet() is evaluated when loadSdData is called, not when the switch is
        // subscribed.
        sdRepo.refreshServiceDirectory()
                .onErrorComplete()
                .andThen(tabletModeController.switchTabletMode(AppUtils.isTablet()))
                .andThen(sdRepo.getServiceDirectory())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<SDModel>() {
                    @Override
                    public void onSuccess(SDModel sdModel) {
                        resultSD(sdModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error from the tablet switch or the directory read is recorded and
                        // treated like a missing directory, which leads to state -1.
                        FirebaseCrashlytics.getInstance().recordException(e);
                        resultSD(null);
                    }
                });

    }

    private void resultSD(SDModel sdModel) {
        Logger.d("---> resultSD");

        // Without a service directory nothing further can load, so startup posts -1 before the
        // signature check is scheduled.
        if (sdModel == null) {
            navigateTo(-1);
            return;
        }

        sdCardManager.scheduleSignatureCheck();

        sdRepo.findContext()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Context>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Context context) {
                        // Version control runs only when the context flag equals "true" in any
                        // case, such as "TRUE". A null or other value, or a failed context lookup,
                        // goes straight to continueLoad.
                        if (context.getControlVersiones() != null && context.getControlVersiones().equalsIgnoreCase("true")) {
                            checkVersionControl();
                        } else {
                            continueLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        continueLoad();
                    }
                });

        Logger.d("<--- resultSD");
    }

    // NAVIGATION LIVEDATA

    public MediatorLiveData<Integer> getNavigationState() {
        return navigationState;
    }

    // VERSION CONTROL METHODS

    private void checkVersionControl() {
        versionControlRepo.getVersionControl(autoLogin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<VersionControlInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(VersionControlInfo info) {
                        handleVersionControl(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        continueLoad();
                    }
                });
    }

    private void handleVersionControl(VersionControlInfo info) {
        // A popup is posted only when mustShow is set and popup data exists. A blocking popup
        // stops the chain here: continueLoad is not called and no navigation state is posted from
        // this path.
        if (info.getMustShow() && info.getPopupInfo() != null) {
            popupLiveData.setValue(info.getPopupInfo());

            if (!info.getPopupInfo().isBlocking()) {
                continueLoad();
            }
        } else {
            continueLoad();
        }
    }

    // AUTH LOAD METHODS

    private void decideLoadPath() {
        // Only a logged-in user whose session is inactive takes the init data refresh. An active
        // logged-in session and a user who is not logged in both go to doLogin.
        if (loginStatus.isLoggedIn() && loginStatus.isSessionActive()) {
            doLogin();
        } else if (loginStatus.isLoggedIn() && !loginStatus.isSessionActive()) {
            fetchRefreshInitData();
        } else {
            doLogin();
        }
    }

    private void fetchRefreshInitData() {
        Logger.d("---> fetchRefreshInitData()");
        // The init data arrives through LiveData. Adding it as a source of navigationState means
        // the callback runs only while navigationState has an active observer.
        LiveData<InitDataModel> data = initDataSource.getInitData(true, false);
        navigationState.addSource(data, model -> onRefreshInitData(data, model));
        Logger.d("<--- fetchRefreshInitData()");
    }

    private void onRefreshInitData(LiveData<InitDataModel> data, InitDataModel model) {
        resultRefreshInitData(model, data);
    }

    private void resultRefreshInitData(InitDataModel model, LiveData<InitDataModel> data) {
        Logger.d(" ---> resultRefreshInitData()");

        // Status 200 loads local init data on backgroundExecutor and calls clearSessionTokens.
        // Status 404 checks for a stored token: with one it goes to isShowConditions, and without
        // one or on error to continueWithUnlinked. Status 410 goes to isShowConditions, and any
        // other status or a null model posts -2.
        if (model != null) {
            int status = model.getStatusCode();

            switch (status) {
                case 200:
                    loadInitDataInBackground();
                    clearSessionTokens();
                    break;
                case 404:
                    // The order of observeOn and subscribeOn does not matter here: the check is
                    // subscribed on an io thread and its result is delivered on the main thread.
                    consentRepo.isTokenPresent()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new DisposableSingleObserver<Boolean>() {
                                @Override
                                public void onSuccess(Boolean isPresent) {
                                    if (isPresent) {
                                        isShowConditions();
                                    } else {
                                        continueWithUnlinked();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    continueWithUnlinked();
                                }
                            });
                    break;
                case 410:
                    isShowConditions();
                    break;
                default:
                    navigateTo(-2);
                    break;
            }
        } else {
            navigateTo(-2);
        }

        // The source is removed after its first value, so a later emission of the same LiveData
        // does not rerun this handling.
        if (data != null) {
            navigationState.removeSource(data);
        }
    }

    private void continueAfterAutologin() {
        Logger.d(" ---> continueAfterAutologinOK()");
        // continueWithUnlinked reads this flag to choose autoLoginUnlinked over its logged and
        // not-logged branches.
        sessionPrefs.setUserAutologed(true);
        // The auth message source stays attached after handling, so each new value reaches
        // handleAutologinResult.
        navigationState.addSource(loginManager.getAuthMessage(), this::handleAutologinResult);
        Logger.d("<--- continueAfterAutologinOK()");
    }

    /**
     * isFirstTimeAfterMigration is read before it is cleared below. The access-token path therefore runs only on
     * the first launch while logged in.
     */
    private void continueLoad() {
        Logger.d("---> continueLoad");
        // Either flag counts as logged in here, whereas decideLoadPath requires isLoggedIn for its
        // refresh branch.
        boolean loggedIn = loginStatus.isLoggedIn() || loginStatus.isSessionActive();
        Logger.i("isLogged: %s isFirstTime: %s", loggedIn, sessionPrefs.isFirstTimeAfterMigration());

        if (loggedIn && sessionPrefs.isFirstTimeAfterMigration()) {
            loadAccessTokenInBackground();
        } else {
            decideLoadPath();
        }

        sessionPrefs.setFirstTimeAfterMigration(false);
        // Loading the window values and inserting default settings happen on every pass, whichever
        // branch ran above; the windows are read on backgroundExecutor.
        loadVentanasAsync();
        initSettingsRepo.insertInitSettings();
        Logger.d("<--- continueLoad");
    }

    private void continueWithUnlinked() {
        Logger.d(" ---> continueWithUnlinked()   autologged; %b, logged: %b",
                sessionPrefs.isUserAutologed(), sessionPrefs.isUserLogged());

        // An autologged user retries autologin without link: success posts nothing from here, and
        // an error posts -2. Otherwise a logged user gets state 2 and anyone else goes through
        // isShowConditions.
        if (sessionPrefs.isUserAutologed()) {
            loginManager.autoLoginUnlinked()
                    .subscribeOn(Schedulers.io())
                    .subscribe(new DisposableSingleObserver<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e(e);
                            navigateTo(-2);
                        }
                    });
        } else {
            if (sessionPrefs.isUserLogged()) {
                navigateTo(2);
            } else {
                isShowConditions();
            }
        }

        Logger.d(" <--- continueWithUnlinked()");
    }

    private void handleAutologinResult(String result) {
        // An AUTOLOGIN result with autologin state "U" returns true and posts 3. Any other result
        // clears session tokens and then either reloads init data, when the profiles screen was
        // already shown, or posts 4.
        if (checkAutologinMode(result)) {
            navigateTo(3);
        } else {
            clearSessionTokens();
            if (sessionPrefs.isScreenProfilesShowed()) {
                loadInitDataInBackground();
            } else {
                navigateTo(4);
            }
        }
    }

    public void isShowConditions() {
        Logger.d(" ---> goAnonimousMode()");
        // The user session is closed first; completion posts 1 and failure posts -1. Many failure
        // paths in this class end here.
        loginManager.closeUserSession()
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        navigateTo(1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        navigateTo(-1);
                    }
                });
        Logger.d("<--- goAnonimousMode()");
    }

    final void requestCfgAppFile(String idPerfil, String origen) {
        Logger.i("---> requestCfgAppFile()");
        Logger.d("profile: %s, origin:%s ", idPerfil, origen);

        // Called from SplashInitObserver after bookmarks load or fail. An error is recorded and
        // posts -1, a null model posts -1, and any other model posts 1.
        cfgRepo.loadCfgMenu(idPerfil, origen)
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<CfgMenuModel>() {
                    @Override
                    public void onSuccess(CfgMenuModel cfgMenuModel) {
                        resultCfgAppFile(cfgMenuModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        Logger.e(e);
                        navigateTo(-1);
                    }
                });

        Logger.i("<--- requestCfgAppFile()");
    }

    private void resultCfgAppFile(CfgMenuModel cfgMenuModel) {
        Logger.i("---> resultCfgAppFile()");

        if (cfgMenuModel == null) {
            navigateTo(-1);
            return;
        }

        navigateTo(1);
        Logger.i("<--- resultCfgAppFile()");
    }

    /**
     * Clears the back-to-splash flag that initApp set (getOfflineCount reads it), so the header
     * actions run directly once the splash has passed. The result is ignored.
     */
    public void prefetchInit() {
        appInitRepo.deleteOffline(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    final void loginWithToken(final String token) {
        Logger.i(" Received token");
        // Once the exchanged token is stored, the login decision runs again; if saving fails, the
        // user goes through isShowConditions.
        initDataRepo.saveAccessToken(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        decideLoadPath();
                    }

                    @Override
                    public void onError(Throwable e) {
                        isShowConditions();
                    }
                });
    }

    private void doLogin() {
        Logger.d("---> doLogin");
        // The Boolean result is ignored. Success only subscribes to the login event stream, whose
        // values are handled by handleLoginError.
        loginManager.login()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Adapter that lets the event stream be observed through a method reference
                    // inside this anonymous class.
                    private void handleLoginResult(LoginMediatorResult result) {
                        handleLoginError(result);
                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        final MutableLiveData<LoginMediatorResult> liveData = loginManager.getEventStream();
                        // The stream is removed before it is added because addSource throws when
                        // the same LiveData is already attached with a different observer, and
                        // this::handleLoginResult creates a new observer on every call.
                        navigationState.removeSource(liveData);
                        navigationState.addSource(liveData, this::handleLoginResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A message containing either known service error text sets autologin
                        // state "A" and goes through isShowConditions. A null message or any other
                        // error posts -2.
                        if (e.getMessage() != null && e.getMessage().contains(ERROR_RED_NO_GESTIONADA)
                                || e.getMessage() != null && e.getMessage().contains(ERROR_TEMPORAL)) {
                            sessionPrefs.setStateAutologin("A");
                            isShowConditions();
                        } else {
                            navigateTo(-2);
                        }
                    }
                });
        Logger.d("<--- doLogin");
    }

    private void handleLoginError(LoginMediatorResult result) {
        if (result != null) {
            // Message type 1 continues after autologin. Type 3 with init data error 404 checks for
            // a stored token, like the 404 case of resultRefreshInitData. Type 3 with any other
            // code, and every other type, post -2, while a null result is ignored.
            switch (result.getMsgType()) {
                case 1:
                    Logger.d("AutoLogin Result OK");
                    continueAfterAutologin();
                    break;
                case 3:
                    Logger.log("INIT_DATA_ERROR_CODE");
                    if (result.getInitDataErrorCode() == 404) {
                        consentRepo.isTokenPresent()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new DisposableSingleObserver<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean aBoolean) {
                                        if (aBoolean) {
                                            isShowConditions();
                                        } else {
                                            continueWithUnlinked();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        continueWithUnlinked();
                                    }
                                });
                    } else {
                        navigateTo(-2);
                    }
                    break;
                default:
                    navigateTo(-2);
                    break;
            }
        }
    }

    private void loadInitDataInBackground() {
        // loadInitData, loadAccessToken and loadVentanas read local storage synchronously, so
        // these wrappers run them on backgroundExecutor instead of the calling thread.
        backgroundExecutor.execute(this::loadInitData);
    }

    private void loadAccessTokenInBackground() {
        backgroundExecutor.execute(this::loadAccessToken);
    }

    private void loadVentanasAsync() {
        backgroundExecutor.execute(this::loadVentanas);
    }

    public void stopAdsIfNeededPublic() {
        try {
            if (castContext != null) {
                Session adsSession = castContext.getSessionManager().getCurrentSession();
                // Only the two listed session types are ended, and other cast sessions keep
                // running. endCurrentSession(false) ends the session without asking the receiver
                // to stop casting, and any exception is logged rather than thrown.
                if (adsSession instanceof StbRoute ||
                        adsSession instanceof BoBCastSession) {
                    castContext.getSessionManager().endCurrentSession(false);
                }
            }
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    private void loadAccessToken() {
        // Runs on backgroundExecutor. A stored, non-empty access token is exchanged, and
        // TokenExchangeObserver continues from the result. A missing init data record or an empty
        // token goes through isShowConditions.
        InitDataModel initData = initDataRepo.getLocalInitData();

        if (initData != null) {
            final String accessToken = initData.getAccessToken();
            if (!TextUtils.isEmpty(accessToken)) {
                tokenExchanger.exchangeLegacyToken(accessToken)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new TokenExchangeObserver(this));
            } else {
                isShowConditions();
            }
        } else {
            isShowConditions();
        }
    }

    private void loadInitData() {
        InitDataModel model = initDataRepo.getLocalInitData();

        // Without local init data startup posts -2. Otherwise recordings, favourites and profiles
        // are refreshed by three calls that are not chained to the bookmark step below.
        if (model == null) {
            navigateTo(-2);
            return;
        }

        userPrefs.refreshRecordings(true);
        syncManager.syncFavourites();
        cacheManager.requestProfiles();

        // A failed tracked-series refresh is ignored so bookmarks are still fetched.
        // SplashInitObserver then requests the configuration file whatever the bookmark result.
        bookmarkRepo.refreshTrackedSeries()
                .onErrorComplete()
                .andThen(deviceIdProvider.fetchBookmarks())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashInitObserver(this, model));
    }

    private void loadVentanas() {
        Context ctx = sdRepo.getStoredContext();
        // A missing stored context leaves the saved short and long window values unchanged.
        if (ctx != null) {
            Logger.i("  ventanaLarga %s", ctx.getVentanaLarga());
            Logger.i(" ventanaCorta %s", ctx.getVentanaCorta());

            sessionPrefs.setVentanaCorta(ctx.getVentanaCorta());
            sessionPrefs.setVentanaLarga(ctx.getVentanaLarga());
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clears the splash-active flag when the view model is destroyed.
        sessionPrefs.setSplashActive(false);
    }

    private boolean checkAutologinMode(String autologinMode) {
        // With result "AUTOLOGIN" and state "U", "I_AU1_SC" is stored and true is returned.
        // "AUTOLOGIN" with another state stores "I_AU_SC". Any other or null result stores "I_AU1"
        // for state "U" and "I_AU" otherwise, and only the first case returns true.
        // getStateAutologin must not return null, or equals throws.
        if (autologinMode != null && autologinMode.equals(AUTOLOGIN)) {
            if (sessionPrefs.getStateAutologin().equals("U")) {
                sessionPrefs.setStateAutologin("I_AU1_SC");
                return true;
            } else {
                sessionPrefs.setStateAutologin("I_AU_SC");
            }
        } else {
            if (sessionPrefs.getStateAutologin().equals("U")) {
                sessionPrefs.setStateAutologin("I_AU1");
            } else {
                sessionPrefs.setStateAutologin("I_AU");
            }
        }
        return false;
    }

    private void sendAnalyticsEvent(String deviceId) {
        // Both branches send the same event with type code 13. A known device id is added as the
        // session tag; otherwise the tag is left unset.
        if (deviceId != null) {
            analyticsTracker
                    .setTypeCode(13)
                    .setPageTitle(PixelConstants.MARKED_TYPE)
                    .setPixelHost(PixelConstants.UP_KEY)
                    .setFeatureName(PixelConstants.Y_MNE_SECTION)
                    .setSourceName(PixelConstants.Y_PAGE_SECTION)
                    .setSessionTag(deviceId)
                    .setProfileTag("Android_" + Build.VERSION.RELEASE)
                    .build();
        } else {
            analyticsTracker
                    .setTypeCode(13)
                    .setPageTitle(PixelConstants.MARKED_TYPE)
                    .setPixelHost(PixelConstants.UP_KEY)
                    .setFeatureName(PixelConstants.Y_MNE_SECTION)
                    .setSourceName(PixelConstants.Y_PAGE_SECTION)
                    .setProfileTag("Android_" + Build.VERSION.RELEASE)
                    .build();
        }
    }

    private void registerPushDevice(final Boolean isNotification) {
        pushManager
                .initialize(App.appContext.getApplicationContext(), isNotification)
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<String>() {
                    // Stays null if initialize fails, because a Single calls onSuccess or onError
                    // but not both, so the error path sends the event without a device id.
                    String deviceId = null;

                    @Override
                    public void onSuccess(String s) {
                        deviceId = s;
                        sendAnalyticsEvent(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        sendAnalyticsEvent(deviceId);
                    }
                });
        // initSettings starts right after subscribing and does not wait for the push registration
        // result.
        initSettings();
    }

    private void initNotifications() {
        Logger.i(" ---> RMS initNotifications");
        // Runs on every navigateTo. Without Play Services, or when isOblazoEnabled is true, only
        // the event without a device id is sent. Otherwise registration happens only when
        // notifications are enabled and isOblazoEnabled is still false at that moment; a disabled
        // result sends no event.
        if (PlayServicesCheck.isPlayServicesAvailable(App.appContext) && !pushManager.isOblazoEnabled()) {
            pushManager.observeNotificationsEnabled()
                    .subscribeOn(Schedulers.io())
                    .subscribe(new DisposableSingleObserver<Boolean>() {
                        @Override
                        public void onSuccess(Boolean enabled) {
                            Logger.log("RMS:initNotifications flag notif = %s", enabled);
                            Logger.log("RMS:initNotifications flag isKid = %s", isKid());
                            if (enabled && !pushManager.isOblazoEnabled()) {
                                registerPushDevice(isKid());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.log("RMS:initNotifications Error checkNotifications");
                        }
                    });
        } else {
            sendAnalyticsEvent(null);
        }
    }

    private void initSettings() {
        initSettingsRepo.getDownloadQualityRx()
                .subscribeOn(Schedulers.io())
                .doOnError(this::handleInitSettingsError)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer rows) {
                        Logger.log("InitSettings exist");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e);
                    }
                });
    }

    private Boolean isKid() {
        return initSettingsRepo.isKid();
    }

    private void handleInitSettingsError(Throwable exception) {
        if (exception instanceof EmptyResultSetException) {
            Logger.log("InitSettings first time");
            initSettingsRepo.insertInitSettings();
        }
    }

    private void clearSessionTokens() {
        // Called after a successful init data refresh and whenever the autologin result does not
        // return true.
        tokenRepo.requestDiscovery();
        storageCleaner.requestDiscovery();
    }

    private void navigateTo(int state) {
        // initNotifications runs on every state change, including those posted on failures.
        // postValue is used because callers run on io threads and on backgroundExecutor as well as
        // on the main thread.
        initNotifications();
        navigationState.postValue(state);
    }

    /**
     * Compared against the auth message in checkAutologinMode.
     */
    private static final String AUTOLOGIN = "AUTOLOGIN";

    /**
     * doLogin matches these texts anywhere in the login error message.
     */
    private static final String ERROR_RED_NO_GESTIONADA = "Red no gestionada";
    private static final String ERROR_TEMPORAL = "Error temporal en servicio";
}
