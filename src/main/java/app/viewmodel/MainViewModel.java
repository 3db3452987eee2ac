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
import io.reactivex.observers.c_2;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

/**
 * The constructor does not set disposables, repository, session or executor. MainViewModelInjector
 * fills them afterwards, and any method that touches them before then throws NullPointerException.
 */
public class MainViewModel extends ViewModel {
    io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * This is the login manager and is separate from profileManager. The constructor parameter
     * named repository is a ProfileRepository stored in profileManager.
     */
    LoginManager repository;

    AppPreferences session;

    Executor executor;

    public boolean loggedIn = false;

    public boolean offline = false;

    /**
     * Starts as (false, null). loadVoucherInfo always sets the first value to true, with a null
     * voucher when the request failed.
     */
    private final MutableLiveData<Pair<Boolean, VoucherInfoModel>> profileAndVoucher = new MutableLiveData<>(new Pair<>(false, null));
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
     * Does nothing when no local init data exists, so profiles and avatars are then never
     * requested.
     */
    private void loadInitData() {
        InitDataModel model = initDataStore.getLocalInitData();
        if (model == null) return;

        requestCfgAppFile3(model.getIdPerfil(), model.getOrigen());
        hideSplashScreen();
        finishInitialization();
    }

    /**
     * Missing init data is turned into an error so that getCfgMenu reports it through its onError
     * path as null.
     */
    private SingleSource requestCfgFile(final InitDataModel initDataModel) {
        if (initDataModel != null) {
            return cfgRepo.loadCfgMenu(initDataModel.getIdPerfil(), initDataModel.getOrigen());
        } else {
            return Single.error(new RuntimeException("InitData not available"));
        }
    }

    /**
     * The menu result is not kept here. Voucher info is requested once the load finishes, whether
     * it succeeded or failed.
     */
    private void requestCfgAppFile3(String profile, String origin) {
        xh.a_2.i("---> requestCfgAppFile()");
        xh.a_2.d("profile: %s, origin:%s ", profile, origin);

        cfgRepo.loadCfgMenu(profile, origin)
                .u(Schedulers.b())
                .q(AndroidSchedulers.mainThread())
                .subscribe(new c_2<CfgMenuModel>() {
                    @Override
                    public void onSuccess(CfgMenuModel cfgMenuModel) {
                        loadVoucherInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        xh.a_2.g(e);
                        loadVoucherInfo();
                    }
                });

        xh.a_2.i("<--- requestCfgAppFile()");
    }

    private void finishInitialization() {
        profileManager.requestAvatars();
    }

    public void selectProfile(int selectedProfileId) {
        xh.a_2.d(" -----> getSelectedProfile :: selectedProfileId : %s", selectedProfileId);
        repository.requestSelectedProfile(selectedProfileId);
    }

    public void logout() {
        repository.requestSelectedUser();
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

    public boolean isSessionActive() {
        return session.isLogged4pCredentials();
    }

    /**
     * A failure is published as 0, so observers cannot tell it apart from zero incidents.
     */
    public void loadCount() {
        countRepo.fetchLoginIncidents()
                .u(Schedulers.b())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        count.l(integer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        count.l(0);
                    }
                });
    }

    public LiveData<Boolean> getVoucherAvailable() {
        return this.voucherRepo.observeColectFlag();
    }

    public void loadVoucherInfo() {
        voucherRepo.requestVoucherInfo()
                .u(Schedulers.b())
                .q(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<VoucherInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(VoucherInfoModel voucherInfoModel) {
                        profileAndVoucher.l(new Pair<>(true, voucherInfoModel));
                    }

                    @Override
                    public void onError(Throwable e) {
                        xh.a_2.g(e);
                        profileAndVoucher.l(new Pair<>(true, null));
                    }
                });
    }

    public void clearFavourites() {
        repository.requestRegisterLink();
    }

    public void clearUserData() {
        repository.requestPasswordReminder();
    }

    public void forgetUser() {
        xh.a_2.i("---> requestUserForget()");
        repository.requestUserReminder();
    }

    public LiveData<LoginMediatorResult> getLogoutSignal() {
        return repository.getUiState();
    }

    public MutableLiveData<LoginMediatorResult> getUserSettings() {
        return repository.getEventStream();
    }

    /**
     * Each call returns a new LiveData that carries true when the session closes and false on
     * error.
     */
    public LiveData<Boolean> setAnonymousUser() {
        xh.a_2.d(" ---> setAnonymousUser()");
        MutableLiveData<Boolean> result = new MutableLiveData<>();

        repository.closeUserSession3()
                .m(Schedulers.b())
                .subscribe(new io.reactivex.observers.a_2() {
                    @Override
                    public void onComplete() {
                        result.l(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        result.l(false);
                    }
                });
        return result;
    }

    public void saveUserSettings(LoginMediatorResult settings) {
        repository.setLoginMediatorResult(settings);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    public void refreshProfile() {
        repository.resetUiState();
    }

    public void clearVoucher(String accountNumber) {
        repository.continueWithMultiofferLogin(accountNumber);
    }

    public Single<Integer> doClassicLogin2(String user, String pass) {
        xh.a_2.i("---> doClassicLogin()");
        return repository.doClassicLogin3(user, pass);
    }

    public Single<Boolean> doLoginAfterUnlink2(String user, String pass) {
        xh.a_2.i("---> doLoginAfterUnlink()");
        return repository.reactivateAfterUnlinkPublic(user, pass);
    }

    public void doLoginByVoucher2(String voucher) {
        xh.a_2.i("---> doLoginByVoucher()");
        repository.loginByVoucher(voucher, true);
    }

    /**
     * Bundle.getString returns null when "code" is absent, and that null is passed on unchecked.
     */
    public Single<Boolean> doLoginByCode(Bundle args) {
        String singleSignOnCode = args.getString("code");
        return repository.reactivateAfterSingleSignOnPublic(singleSignOnCode);
    }

    /**
     * Same lookup as doLoginByCode, so a missing "code" also reaches loginWith4P as null.
     */
    public void storeCode(Bundle args) {
        String code = args.getString("code");
        repository.loginWith4P(code);
    }

    /**
     * Runs loadInitData on the injected executor instead of the caller's thread.
     */
    public void loadInitDataAsync() {
        executor.execute(() -> loadInitData());
    }


    /**
     * Each call also starts a recordings refresh and a favourites sync on the executor. It returns
     * a new LiveData that receives null on any error in the bookmark chain.
     */
    public LiveData<BookMarkingModel> getBookmark() {
        xh.a_2.i("---> requestRecordings");
        recordingsRepo.refreshRecordings(true);
        xh.a_2.i("<--- requestRecordings");

        xh.a_2.i("---> requestFavourites");
        executor.execute(favouritesRepo::syncFavourites);
        xh.a_2.i("<--- requestFavourites");

        xh.a_2.i("---> requestBookMarking()");
        final MutableLiveData<BookMarkingModel> bookmark = new MutableLiveData<>();

        bookmarkRepo.refreshTrackedSeries()
                .j()
                .b(profileStore.fetchBookmarks())
                .q(AndroidSchedulers.mainThread())
                .u(Schedulers.b())
                .subscribe(new SingleObserver<BookMarkingModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onSuccess(BookMarkingModel bookMarkingModel) {
                        bookmark.l(bookMarkingModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        bookmark.l(null);
                    }
                });
        return bookmark;
    }

    /**
     * Returns a new LiveData per call. It receives null when init data is missing or the menu load
     * fails.
     */
    public LiveData<CfgMenuModel> getCfgMenu() {

        final MutableLiveData<CfgMenuModel> result = new MutableLiveData<>();

        initDataStore.getInitDataSingle()
                .u(Schedulers.b())
                .j(initDataModel -> requestCfgFile(initDataModel))
                .subscribe(new c_2<CfgMenuModel>() {
                    @Override
                    public void onSuccess(CfgMenuModel cfgMenuModel) {
                        result.l(cfgMenuModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        xh.a_2.g(e);
                        result.l(null);
                    }
                });
        return result;
    }

    public void hideSplashScreen() {
        profileManager.requestProfiles();
    }

    public void loadAvatarUrl() {
        avatarRepo.fetchAuthorizeUrl()
                .u(Schedulers.b())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onSuccess(String url) {
                        avatarUrl.l(url);
                    }

                    // avatarUrl gets null on failure, so observers must handle a null URL.
                    @Override
                    public void onError(Throwable e) {
                        avatarUrl.l(null);
                    }
                });
    }

    public SingleEventLiveData<Integer> getCount() {
        return count;
    }

    public void requestAvatarUrl(int imgId) {
        xh.a_2.d(" -----> getAvatarUrl :: imgId : %s", imgId);
        repository.requestAvatar(imgId);
    }
}
