/*
 * Screen state for the main menu. Four LiveData holders track the root, main, selected and
 * selected submenu. Repository streams for menus, the profile, downloads and login are passed
 * straight through. Login and download checks are wrapped as Singles that run when a subscriber
 * arrives.
 */
package app.home2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.callarix.android.models.database.entities.cfgMenuModel.Menu;
import com.callarix.android.models.database.entities.cfgMenuModel.Submenu;
import com.callarix.android.models.database.entities.profilesModel.SelectedProfileAvatar;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import app.repository.AuthRepository;
import app.repository.SessionState;
import app.repository.CfgMenuRepository;
import app.repository.CommonValuesFacade;
import app.repository.DownloadsRepository;
import app.repository.InitDataRepository;
import app.repository.ProfileRepository;
import app.repository.VoucherService;

import app.startup.ContentUseCase;
import app.startup.LoginManager;

/**
 * compositeDisposable, contentUseCase, loginManager and downloadRepository are not set
 * by the constructor. MainViewModelInjector fills them afterwards. onCleared,
 * requestUserLocation, getCloseLoginResult, getDownloadsCount and getDownloadingState
 * depend on them.
 */
public class MainViewModel extends ViewModel {

    CompositeDisposable compositeDisposable;
    ContentUseCase contentUseCase;
    LoginManager loginManager;
    DownloadsRepository downloadRepository;

    private final String anonymousUserName = "anonimo";
    private final String appName = "streamapp";

    private final CfgMenuRepository menuRepository;
    private final SessionState sessionManager;
    private final ProfileRepository profileRepository;
    private final AuthRepository userRepository;
    private final VoucherService loginRepository;
    private final CommonValuesFacade preferencesRepository;
    private final InitDataRepository contentRepository;

    private final MutableLiveData<Menu> rootMenuLive = new MutableLiveData<>();
    private final MutableLiveData<Menu> mainMenuLive = new MutableLiveData<>();
    private final MutableLiveData<Menu> selectedMenuLive = new MutableLiveData<>();
    private final MutableLiveData<Menu> selectedSubmenuLive = new MutableLiveData<>();

    public MainViewModel(CfgMenuRepository menuRepository, SessionState sessionManager,
                         ProfileRepository profileRepository, AuthRepository userRepository,
                         VoucherService loginRepository, CommonValuesFacade preferencesRepository,
                         InitDataRepository contentRepository) {
        this.menuRepository = menuRepository;
        this.sessionManager = sessionManager;
        this.profileRepository = profileRepository;
        this.userRepository = userRepository;
        this.loginRepository = loginRepository;
        this.preferencesRepository = preferencesRepository;
        this.contentRepository = contentRepository;
    }

    /**
     * Returns false when the collect flag is active, or when the session is active with the
     * AUTOLOGIN token. It returns true otherwise, including whenever no session is active.
     */
    private void emitLoginRequired(SingleEmitter<Boolean> emitter) {
        if (loginRepository.isColectActive()) {
            emitter.onSuccess(false);
        } else if (sessionManager.isSessionActive()) {
            if (sessionManager.getAccessToken().equals("AUTOLOGIN"))
                emitter.onSuccess(false);
            else
                emitter.onSuccess(true);
        } else
            emitter.onSuccess(true);
    }

    /**
     * Constant true, used by isProfileChangeEnabled so that it behaves like the other Single
     * checks.
     */
    private static void emitTrue(SingleEmitter<Boolean> emitter) {
        emitter.onSuccess(true);
    }

    public Single<String> getContentSingle() {
        return contentRepository.getStoredAccessTokenSingle();
    }

    public LiveData<String> requestUserLocation() {
        timber.log.Timber.d(" ---> requestUserLocation()");
        return loginManager.getInitDataMessage();
    }

    public LiveData<String> getUserData() {
        return userRepository.getLoginLiveData();
    }

    /**
     * A null menu is ignored, so observers keep the last selection. setMainMenu and setRootMenu
     * accept null. setValue must be called on the main thread.
     */
    public void setSelectedMenu(Menu menu) {
        if (menu != null)
            selectedMenuLive.setValue(menu);
    }

    public void setSelectedSubmenu(Menu menu) {
        if (menu != null)
            selectedSubmenuLive.setValue(menu);
    }

    public void setMainMenu(Menu menu) {
        mainMenuLive.setValue(menu);
    }

    public void setRootMenu(Menu menu) {
        rootMenuLive.setValue(menu);
    }

    /**
     * Single.create runs emitLoginRequired for each subscriber, so the session is read at
     * subscription time, not when this method is called.
     */
    public Single<Boolean> checkLoginRequired() {
        return Single.create(this::emitLoginRequired);
    }

    /**
     * Needs compositeDisposable to have been injected before the ViewModel is cleared.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.dispose();
    }

    public Single<Boolean> isProfileChangeEnabled() {
        return Single.create(MainViewModel::emitTrue);
    }

    /**
     * Each call creates a new holder, so callers must observe the returned one. It receives true
     * when closeUserSession completes and false on any error.
     */
    public MutableLiveData<Boolean> getCloseLoginResult() {
        MutableLiveData<Boolean> completed = new MutableLiveData<>();
        loginManager
                .closeUserSession()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {

                    @Override
                    public void onComplete() {
                        // postValue is used because this callback may run off the main thread,
                        // where setValue is not allowed.
                        completed.postValue(true);

                    }

                    @Override
                    public void onError(Throwable e) {
                        completed.postValue(false);
                    }
                });

        return completed;
    }

    public MutableLiveData<Menu> getSelectedMenu() {
        return selectedMenuLive;
    }

    public MutableLiveData<Menu> getSelectedSubmenu() {
        return selectedSubmenuLive;
    }

    public MutableLiveData<Menu> getMainMenu() {
        return mainMenuLive;
    }

    public MutableLiveData<Menu> getRootMenu() {
        return rootMenuLive;
    }

    /**
     * Unlike the no-argument getMainMenu, this returns the repository's stream for the named menu,
     * not the locally set holder.
     */
    public LiveData<Menu> getMainMenu(String name) {
        return menuRepository.observeMenu(name);
    }

    public LiveData<Integer> getDownloadsCount() {
        timber.log.Timber.d(" ---> getDownloadsCompleted()");
        return downloadRepository.getDownloadCount();
    }

    public LiveData<SelectedProfileAvatar> getProfileAvatar() {
        return profileRepository.getSelectedProfileAvatarLive();
    }

    public LiveData<Submenu> getSubmenu(String submenuName) {
        return menuRepository.observeSubmenu(submenuName);
    }

    public LiveData<String> getLocationPreference() {
        return preferencesRepository.getSelectedProfileName();
    }

    /**
     * True only for exactly one module whose tipo is coleccion_vertical or coleccion_horizontal. A
     * submenu with two modules, or a null module list, gives false.
     */
    public boolean isCollectionSubmenu(Submenu submenu) {
        return submenu.getModulo() != null && submenu.getModulo().size() == 1 &&
                submenu.getModulo().get(0).getTipo() != null && (submenu.getModulo().get(0).getTipo().equals("coleccion_vertical") ||
                submenu.getModulo().get(0).getTipo().equals("coleccion_horizontal"));
    }

    /**
     * Each subscription starts its own observeDownloads call on the io scheduler.
     * BooleanEmitterObserver maps a failure to false.
     */
    public Single<Boolean> getDownloadingState() {
        return Single.create(this::emitDownloadingState);
    }

    private void emitDownloadingState(SingleEmitter<Boolean> emitter) {
        downloadRepository
                .observeDownloads()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BooleanEmitterObserver(MainViewModel.this, emitter));
    }

    public LiveData<Boolean> getLoginState() {
        return loginRepository.observeColectFlag();
    }

    /**
     * Delegates to isLoggedIn, which differs from the isSessionActive check used by
     * emitLoginRequired.
     */
    public boolean isSessionActive() {
        return sessionManager.isLoggedIn();
    }
}
