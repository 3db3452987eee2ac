/*
 * Drives the login screen: it loads startup data, app configuration, voucher info, attempt counts
 * and a remembered user through repositories, and forwards login actions to a LoginManager. The
 * ten repositories arrive through the constructor, while loginUseCase, configUseCase, executor and
 * disposables are assigned afterwards by LoginViewModel_MembersInjector, so methods using them
 * need that injection first. Results reach the view through LiveData fields. loadInBackground
 * starts a chain in which init data leads to the config request, and the config request, whether
 * it succeeds or fails, leads to loading voucher info.
 */
package app.login;

import android.os.Bundle;
import android.util.Pair;

import androidx.lifecycle.C_2;
import androidx.lifecycle.E_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.callarix.android.models.database.entities.cfgMenuModel.CfgMenuModel;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.voucherInfoModel.VoucherInfoModel;
import com.callarix.android.models.domain.ErrorResponse;
import com.callarix.android.repositories.AnonymousException;

import app.repository.BookMarkingRepository;
import app.repository.CfgMenuRepository;
import app.repository.FavouriteRepository;
import app.repository.IncidentChecker;
import app.repository.InitDataRepository;
import app.repository.ProfileRepository;
import app.repository.RecordingRepository;
import app.repository.SsoAuthService;
import app.repository.TrackingSeriesRepository;
import app.repository.VoucherInfoRepository;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.a_2;
import io.reactivex.s_2;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

import app.offline.LoginManager;

import app.util.AppUtils;
import app.util3.PreferencesManager;
import app.util3.SingleEventLiveData;

import app.activation.ActivateKeysResult;
import logging.Logger;

public class LoginViewModel extends ViewModel  {

    public boolean redirectPending = false;
    public boolean shouldSkipLogin = false;

    /**
     * Last count received from the incident checker; stays 0 until loadAttemptCount succeeds and
     * keeps its old value when the request fails.
     */
    private Integer remainingAttempts = 0;

    private Disposable attemptsDisposable;

    /**
     * Starts as (false, null); both paths of loadVoucherInfo replace it with a pair whose first
     * value is true, so false means no voucher result has arrived yet.
     */
    private final E_2<Pair<Boolean, VoucherInfoModel>> voucherPairLiveData = new E_2<>(new Pair(false, null));
    private E_2<ErrorResponse> errorLiveData = new E_2<>(null);

    private final SingleEventLiveData<Integer> attemptsLiveData = new SingleEventLiveData<>();
    private final SingleEventLiveData<String> userLiveData = new SingleEventLiveData<>();

    a_2 disposables;
    LoginManager loginUseCase;
    PreferencesManager configUseCase;

    Executor executor;

    private final BookMarkingRepository userUseCase;
    private final ProfileRepository sessionUseCase;
    private final RecordingRepository deviceUseCase;
    private final FavouriteRepository profileUseCase;
    private final VoucherInfoRepository accountUseCase;
    private final InitDataRepository initDataRepo;
    private final CfgMenuRepository cfgRepo;
    private final IncidentChecker attemptsUseCase;
    private final SsoAuthService rememberedUserUseCase;
    private final TrackingSeriesRepository tokenUseCase;

    public LoginViewModel(BookMarkingRepository userUseCase,
                          ProfileRepository sessionUseCase,
                          RecordingRepository deviceUseCase,
                          FavouriteRepository profileUseCase,
                          InitDataRepository initDataRepo,
                          VoucherInfoRepository accountUseCase,
                          CfgMenuRepository cfgRepo,
                          IncidentChecker attemptsUseCase,
                          SsoAuthService rememberedUserUseCase,
                          TrackingSeriesRepository tokenUseCase) {
        this.userUseCase = userUseCase;
        this.sessionUseCase = sessionUseCase;
        this.deviceUseCase = deviceUseCase;
        this.profileUseCase = profileUseCase;
        this.accountUseCase = accountUseCase;
        this.initDataRepo = initDataRepo;
        this.cfgRepo = cfgRepo;
        this.attemptsUseCase = attemptsUseCase;
        this.rememberedUserUseCase = rememberedUserUseCase;
        this.tokenUseCase = tokenUseCase;

    }

    /**
     * Returns early when no init data is stored, so none of the config, profile or avatar requests
     * are made; otherwise the profile id and origin from init data feed the config request.
     */
    private void loadInitialData() {

        InitDataModel initData = initDataRepo.getInitData();
        if (initData == null) return;


        String auxProfile = initData.getIdPerfil();
        String auxOrigin = initData.getOrigen();

        requestAppConfig(auxProfile, auxOrigin);
        refreshUserData();
        refreshSession();
    }

    /**
     * Both callbacks call loadVoucherInfo, so a failed config download is only logged and voucher
     * loading still runs.
     */
    private void requestAppConfig(String profile, String origin) {
        Logger.i("---> requestCfgAppFile()");
        Logger.d("profile: %s, origin:%s ", profile, origin);

        cfgRepo.getCfgMenu(profile, origin)
                .t(Schedulers.b())
                .n(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.c_2<CfgMenuModel>() {
                    @Override
                    public void onSuccess(CfgMenuModel model) {
                        loadVoucherInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.f(e);
                        loadVoucherInfo();
                    }
                });
        Logger.i("<--- requestCfgAppFile()");
    }

    private void refreshSession() {
        sessionUseCase.requestAvatars();
    }


    /**
     * Keeps the subscription in attemptsDisposable so onCleared can dispose it; on error observers
     * receive 0 while remainingAttempts is left unchanged.
     */
    public void loadAttemptCount() {

        attemptsUseCase.loginIncidents()
                .t(Schedulers.b())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        attemptsDisposable = d;

                    }

                    @Override
                    public void onSuccess(Integer attempts) {
                        remainingAttempts = attempts;
                        attemptsLiveData.m(attempts);
                    }

                    @Override
                    public void onError(Throwable e) {
                        attemptsLiveData.m(0);
                    }

                });
    }


    public LiveData<Boolean> observeVoucherResult() {
        return accountUseCase.observeVoucherState();
    }

    /**
     * Success posts (true, model); failure logs and posts (true, null), so a true first value
     * marks a finished request and a null second value marks that no voucher info came back.
     */
    public void loadVoucherInfo() {
        accountUseCase.getVoucherInfo()
                .t(Schedulers.b())
                .n(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<VoucherInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(VoucherInfoModel voucherInfoModel) {
                        voucherPairLiveData.m(new Pair<>(true, voucherInfoModel));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.f(e);
                        voucherPairLiveData.m(new Pair<>(true, null));
                    }
                });
    }

    /**
     * Asks LoginManager for the registration URL; no credentials are passed.
     */
    public void loginWithCredentials() {
        loginUseCase.requestRegistrationUrl();
    }

    public void requestPasswordReset() {
        loginUseCase.requestPasswordForgetUrl();
    }

    public void requestUsernameReminder() {
        Logger.i("---> requestUserForget()");
        loginUseCase.requestUserForgetUrl();
    }

    public C_2<ActivateKeysResult> observeAuthState() {
        return loginUseCase.getStateLiveData();
    }

    public E_2<ActivateKeysResult> observeUserState() {
        return loginUseCase.getEventLiveData();
    }

    /**
     * Returns a new LiveData on each call, set to true when the session close completes and false
     * on a general failure. When the root cause is an AnonymousException its error goes to
     * errorLiveData instead and the returned LiveData gets no value, so callers should watch
     * getErrorLiveData too.
     */
    public LiveData<Boolean> setAnonymousUser2() {

        Logger.d(" ---> setAnonymousUser()");
        E_2<Boolean> result = new E_2<>();

        loginUseCase.closeUserSession2()
                .l(Schedulers.b())
                .subscribe(new io.reactivex.observers.a_2() {
                    @Override
                    public void onComplete() {
                        result.m(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Throwable error = AppUtils.getRootCause(e);

                        if (error instanceof AnonymousException) {

                            errorLiveData.m(((AnonymousException) error).getError());
                        } else {
                            result.m(false);
                        }
                    }
                });
        return result;
    }


    public void postEvent(ActivateKeysResult value) {
        loginUseCase.postEvent(value);
    }

    /**
     * Disposes the attempt-count subscription if one was made; disposables must have been
     * injected, since calling d on a null field throws NullPointerException.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (attemptsDisposable != null) attemptsDisposable.dispose();
        disposables.d();
    }

    public void logout() {
        loginUseCase.resetEvents();
    }

    /**
     * Passes the given user string to the multi-offer login flow of LoginManager.
     */
    public void loginWithUser(String userCredentials) {
        loginUseCase.continueWithMultiofferLogin(userCredentials);
    }


    /**
     * Logs and returns the LoginManager result directly; this view model does not subscribe to it.
     */
    public s_2<Integer> doClassicLogin(String user, String pass) {
        Logger.i("---> doClassicLogin()");
        return loginUseCase.doClassicLogin(user, pass);
    }


    /**
     * The second argument is always true from this path.
     */
    public void doLoginByVoucher(String voucher) {
        Logger.i("---> doLoginByVoucher()");
        loginUseCase.doLoginByVoucher3(voucher, true);
    }


    /**
     * Bundle.getString returns null when there is no code entry, and that null is passed to
     * loginWith4P unchecked.
     */
    public void handleDeepLinkCode(Bundle bundle) {
        String code = bundle.getString("code");

        loginUseCase.loginWith4P(code);
    }

    /**
     * Runs loadInitialData on the injected executor; executor must be set before this call or it
     * throws NullPointerException.
     */
    public void loadInBackground() {
        executor.execute(this::loadInitialData);
    }


    /**
     * Public so it can be called on its own; loadInitialData also calls it after the config
     * request is started.
     */
    public void refreshUserData() {
        sessionUseCase.requestProfiles();
    }


    /**
     * Posts the string from getAuthorizeUrl to userLiveData, or null on failure, so observers must
     * handle null.
     */
    public void loadRememberedUser() {
        rememberedUserUseCase.getAuthorizeUrl()
                .t(Schedulers.b())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(String user) {
                        userLiveData.m(user);
                    }

                    @Override
                    public void onError(Throwable e) {
                        userLiveData.m(null);
                    }
                });
    }


    public LiveData<ErrorResponse> getErrorLiveData() {
        return errorLiveData;
    }

    public SingleEventLiveData<Integer> getAttemptsLiveData() {
        return attemptsLiveData;
    }

    /**
     * Returns the last stored count, 0 before any successful loadAttemptCount.
     */
    public int getLoginAttempts() {
        return remainingAttempts;
    }

    public LiveData<Pair<Boolean, VoucherInfoModel>> getVoucherResult() {
        return voucherPairLiveData;
    }

    public SingleEventLiveData<String> getUserLiveData() {
        return userLiveData;
    }


}
