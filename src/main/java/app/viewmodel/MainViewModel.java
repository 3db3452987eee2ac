/*
 * Drives the main screen's startup and session actions. loadInitDataAsync runs loadInitData on the
 * injected executor, which reads local init data and starts the config menu request. That request
 * calls loadVoucherInfo whether it succeeds or fails, and the result is posted to
 * profileAndVoucher. Profiles and avatars are requested right after the menu request is started.
 * Most other public methods forward to LoginManager, or start an RxJava call on the io scheduler
 * and post its outcome to a LiveData, often a new one for each call. Subscriptions added to the
 * CompositeDisposable end when onCleared disposes it.
 */
package app.viewmodel;

import app.util.AppPreferences;
import app.util.SingleEventLiveData;
import app.startup.LoginManager;
import app.login.LoginMediatorResult;
import app.repository.BookMarkingRepository;
import app.repository.CfgMenuRepository;
import app.repository.FavouriteRepository;
import app.repository.IncidentService;
import app.repository.InitDataRepository;
import app.repository.ProfileRepository;
import app.repository.RecordingRepository;
import app.repository.SsoAuthRepository;
import app.repository.TrackingSeriesRepo;
import app.repository.VoucherService;

import android.os.Bundle;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.callarix.android.models.database.entities.bookMarkingModel.BookMarkingModel;
import com.callarix.android.models.database.entities.cfgMenuModel.CfgMenuModel;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.profilesModel.SelectedProfileAvatar;
import com.callarix.android.models.database.entities.voucherInfoModel.VoucherInfoModel;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

import timber.log.Timber;

/**
 * The constructor does not set disposables, loginManager, appPreferences or executor. MainViewModelInjector
 * fills them afterwards, and any method that touches them before then throws NullPointerException.
 */
public class MainViewModel extends ViewModel {
    io.reactivex.disposables.CompositeDisposable disposables;

    LoginManager loginManager;

    AppPreferences appPreferences;

    Executor executor;

    public boolean loggedIn = false;

    public boolean offline = false;

    /**
     * Starts as (false, null). The first element turns true once voucher loading ends either way,
     * and the second holds the voucher only on success; for example, a failed request posts (true,
     * null).
     */
    private final MutableLiveData<Pair<Boolean, VoucherInfoModel>> profileAndVoucher = new MutableLiveData<>(new Pair<>(false, null));
    /**
     * Gets 0 when the incident request fails, so observers get a number on both paths.
     */
    private final SingleEventLiveData<Integer> count = new SingleEventLiveData<>();
    private final SingleEventLiveData<String> avatarUrl = new SingleEventLiveData<>();

    private final BookMarkingRepository profileStore;
    private final ProfileRepository profileManager;
    private final RecordingRepository recordingsRepo;
    private final FavouriteRepository favouritesRepo;
    private final InitDataRepository initDataStore;
    private final VoucherService voucherRepo;
    private final CfgMenuRepository cfgRepo;
    private final IncidentService countRepo;
    private final SsoAuthRepository avatarRepo;
    private final TrackingSeriesRepo bookmarkRepo;

    public MainViewModel(
            BookMarkingRepository storage,
            ProfileRepository repository,
            RecordingRepository recordingsRepo,
            FavouriteRepository favouritesRepo,
            InitDataRepository initDataStore,
            VoucherService voucherRepo,
            CfgMenuRepository cfgRepo,
            IncidentService countRepo,
            SsoAuthRepository avatarRepo,
            TrackingSeriesRepo bookmarkRepo
    ) {
        this.profileStore = storage;
        this.profileManager = repository;
        this.recordingsRepo = recordingsRepo;
        this.favouritesRepo = favouritesRepo;
        this.initDataStore = initDataStore;
        this.voucherRepo = voucherRepo;
        this.cfgRepo = cfgRepo;
        this.countRepo = countRepo;
        this.avatarRepo = avatarRepo;
        this.bookmarkRepo = bookmarkRepo;
    }

    /**
     * Runs on the executor thread. With no local init data it returns at once, so neither the
     * config menu, nor profiles, nor avatars are requested. The menu request is asynchronous, so
     * hideSplashScreen and finishInitialization run before it answers.
     */
    private void loadInitData() {
        InitDataModel model = initDataStore.getLocalInitData();
        if (model == null) return;

        requestCfgAppFile(model.getIdPerfil(), model.getOrigen());
        hideSplashScreen();
        finishInitialization();
    }

    /**
     * Turns missing init data into an error Single, so the flatMap chain in getCfgMenu ends in
     * onError instead of passing null on.
     */
    private SingleSource<CfgMenuModel> requestCfgFile(final InitDataModel initDataModel) {
        if (initDataModel != null) {
            return cfgRepo.loadCfgMenu(initDataModel.getIdPerfil(), initDataModel.getOrigen());
        } else {
            return Single.error(new RuntimeException("InitData not available"));
        }
    }

    private void requestCfgAppFile(String profile, String origin) {
        Timber.i("---> requestCfgAppFile()");
        Timber.d("profile: %s, origin:%s ", profile, origin);

        // The loaded menu itself is discarded; both callbacks call loadVoucherInfo, so voucher
        // info is requested even when the menu fails. The closing log line runs right after
        // subscribing, not after the response.
        disposables.add(cfgRepo.loadCfgMenu(profile, origin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<CfgMenuModel>() {
                    @Override
                    public void onSuccess(CfgMenuModel cfgMenuModel) {
                        loadVoucherInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        loadVoucherInfo();
                    }
                }));

        Timber.i("<--- requestCfgAppFile()");
    }

    private void finishInitialization() {
        profileManager.requestAvatars();
    }

    public void selectProfile(int selectedProfileId) {
        Timber.d(" -----> getSelectedProfile :: selectedProfileId : %s", selectedProfileId);
        loginManager.requestSelectedProfile(selectedProfileId);
    }

    public void logout() {
        loginManager.requestSelectedUser();
    }

    public LiveData<Pair<Boolean, VoucherInfoModel>> getProfileAndVoucher() {
        return profileAndVoucher;
    }

    public SingleEventLiveData<String> getAvatarUrlLive() {
        return avatarUrl;
    }

    public LiveData<SelectedProfileAvatar> getSelectedProfileAvatar() {
        return profileManager.getSelectedProfileAvatarLive();
    }

    /**
     * Reads a stored flag from AppPreferences instead of checking loggedIn.
     */
    public boolean isSessionActive() {
        return appPreferences.isLogged4pCredentials();
    }

    public void loadCount() {
        // Without observeOn the callbacks run on an io thread, which is why postValue is used.
        // onSubscribe keeps no handle, so onCleared does not cancel this request.
        countRepo.fetchLoginIncidents()
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        count.postValue(integer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        count.postValue(0);
                    }
                });
    }

    public LiveData<Boolean> getVoucherAvailable() {
        return this.voucherRepo.observeColectFlag();
    }

    public void loadVoucherInfo() {
        // Results arrive on the main thread, yet postValue still defers the update to a later pass
        // of the main loop. The Disposable is not stored, so the request runs on after onCleared.
        voucherRepo.requestVoucherInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<VoucherInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(VoucherInfoModel voucherInfoModel) {
                        profileAndVoucher.postValue(new Pair<>(true, voucherInfoModel));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        profileAndVoucher.postValue(new Pair<>(true, null));
                    }
                });
    }

    public void clearFavourites() {
        loginManager.requestRegisterLink();
    }

    public void clearUserData() {
        loginManager.requestPasswordReminder();
    }

    public void forgetUser() {
        Timber.i("---> requestUserForget()");
        loginManager.requestUserReminder();
    }

    public LiveData<LoginMediatorResult> getLogoutSignal() {
        return loginManager.getUiState();
    }

    public MutableLiveData<LoginMediatorResult> getUserSettings() {
        return loginManager.getEventStream();
    }

    /**
     * Each call closes the user session again and returns a new LiveData. It gets true on
     * completion and false on error, so observers of an earlier call never see a later result.
     */
    public LiveData<Boolean> getHomeRequest() {
        Timber.d(" ---> setAnonymousUser()");
        MutableLiveData<Boolean> result = new MutableLiveData<>();

        loginManager.closeUserSession()
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        result.postValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        result.postValue(false);
                    }
                });
        return result;
    }

    public void saveUserSettings(LoginMediatorResult settings) {
        loginManager.postResult(settings);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Once disposed, the CompositeDisposable disposes anything added to it afterwards straight
        // away, so subscriptions started after this are cancelled at once.
        disposables.dispose();
    }

    public void refreshProfile() {
        loginManager.resetUiState();
    }

    public void clearVoucher(String accountNumber) {
        loginManager.continueWithMultiofferLogin(accountNumber);
    }

    /**
     * Returns LoginManager's Single as is; nothing runs until the caller subscribes and picks its
     * schedulers.
     */
    public Single<Integer> doClassicLogin(String user, String pass) {
        Timber.i("---> doClassicLogin()");
        return loginManager.doClassicLogin(user, pass);
    }

    public Single<Boolean> doLoginAfterUnlink(String user, String pass) {
        Timber.i("---> doLoginAfterUnlink()");
        return loginManager.reactivateAfterUnlinkPublic(user, pass);
    }

    public void doLoginByVoucher(String voucher) {
        Timber.i("---> doLoginByVoucher()");
        loginManager.loginByVoucher(voucher, true);
    }

    public Single<Boolean> doLoginByCode(Bundle args) {
        // Bundle.getString returns null when the "code" key is absent, and that null is passed to
        // LoginManager; a null args throws.
        String singleSignOnCode = args.getString("code");
        return loginManager.reactivateAfterSingleSignOnPublic(singleSignOnCode);
    }

    public void storeCode(Bundle args) {
        String code = args.getString("code");
        loginManager.loginWith4P(code);
    }

    public void loadInitDataAsync() {
        // Needs the injected executor; loadInitData then runs off the calling thread.
        executor.execute(() -> loadInitData());
    }


    public LiveData<BookMarkingModel> getBookmark() {
        Timber.i("---> requestRecordings");
        // The recordings refresh and the favourites sync are started and not awaited; only the
        // bookmark fetch below feeds the returned LiveData.
        recordingsRepo.refreshRecordings(true);
        Timber.i("<--- requestRecordings");

        Timber.i("---> requestFavourites");
        executor.execute(favouritesRepo::syncFavourites);
        Timber.i("<--- requestFavourites");

        Timber.i("---> requestBookMarking()");
        final MutableLiveData<BookMarkingModel> bookmark = new MutableLiveData<>();

        // onErrorComplete drops any tracked-series refresh failure, so fetchBookmarks runs anyway.
        // subscribeOn still moves the subscription to io even though it comes after observeOn, and
        // results are delivered on the main thread.
        bookmarkRepo.refreshTrackedSeries()
                .onErrorComplete()
                .andThen(profileStore.fetchBookmarks())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<BookMarkingModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(BookMarkingModel bookMarkingModel) {
                        bookmark.postValue(bookMarkingModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Observers get null when bookmarks cannot be fetched and must handle it.
                        bookmark.postValue(null);
                    }
                });
        return bookmark;
    }

    public LiveData<CfgMenuModel> getCfgMenu() {

        final MutableLiveData<CfgMenuModel> result = new MutableLiveData<>();

        // No observeOn, so the callbacks run on an io thread and post with postValue. Missing init
        // data reaches onError through requestCfgFile and posts null.
        disposables.add(initDataStore.getInitDataSingle()
                .subscribeOn(Schedulers.io())
                .flatMap(initDataModel -> requestCfgFile(initDataModel))
                .subscribeWith(new DisposableSingleObserver<CfgMenuModel>() {
                    @Override
                    public void onSuccess(CfgMenuModel cfgMenuModel) {
                        result.postValue(cfgMenuModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        result.postValue(null);
                    }
                }));
        return result;
    }

    public void hideSplashScreen() {
        profileManager.requestProfiles();
    }

    public void loadAvatarUrl() {
        // A failed request posts null as the URL. The disposable goes into the
        // CompositeDisposable, so clearing the view model cancels a pending request.
        avatarRepo.fetchAuthorizeUrl()
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(String url) {
                        avatarUrl.postValue(url);
                    }

                    @Override
                    public void onError(Throwable e) {
                        avatarUrl.postValue(null);
                    }
                });
    }

    public SingleEventLiveData<Integer> getCount() {
        return count;
    }

    public void requestAvatarUrl(int imgId) {
        Timber.d(" -----> getAvatarUrl :: imgId : %s", imgId);
        loginManager.requestAvatar(imgId);
    }
}
