package app.home2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.ViewModel;

import com.callarix.android.models.database.entities.cfgMenuModel.Menu;
import com.callarix.android.models.database.entities.cfgMenuModel.Submenu;
import com.callarix.android.models.database.entities.profilesModel.SelectedProfileAvatar;

import io.reactivex.disposables.a_2;
import io.reactivex.s_2;
import io.reactivex.t_2;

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
 * compositeDisposable, settingsRepository, locationRepository and downloadRepository are not set
 * by the constructor. MainViewModelInjector fills them afterwards. onCleared,
 * requestUserLocation2, observeCompletionStatus, getDownloadsCompleted2 and getDownloadingState
 * depend on them.
 */
public class MainViewModel extends ViewModel {

    a_2 compositeDisposable;
    ContentUseCase settingsRepository;
    LoginManager locationRepository;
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

    private final d0_2<Menu> rootMenuLive = new d0_2<>();
    private final d0_2<Menu> mainMenuLive = new d0_2<>();
    private final d0_2<Menu> selectedMenuLive = new d0_2<>();
    private final d0_2<Menu> selectedSubmenuLive = new d0_2<>();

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
     * Emits false when no login is needed, which happens when colect is active or the active
     * session holds the AUTOLOGIN token. The colect check comes first and wins over the session
     * state.
     */
    private void emitLoginRequired(t_2<Boolean> emitter) {
        if (loginRepository.isColectActive()) {
            emitter.onSuccess(false);
        } else if (sessionManager.isSessionActive()) {
            // The token is only read while a session is active.
            if (sessionManager.getAccessToken().equals("AUTOLOGIN"))
                emitter.onSuccess(false);
            else
                emitter.onSuccess(true);
        } else
            emitter.onSuccess(true);
    }

    private static void emitTrue(t_2<Boolean> emitter) {
        emitter.onSuccess(true);
    }

    public s_2<String> getContentSingle() {
        return contentRepository.getStoredAccessTokenSingle();
    }

    public LiveData<String> requestUserLocation2() {
        xh.a_2.d(" ---> requestUserLocation()");
        return locationRepository.getInitDataMessage();
    }

    public LiveData<String> getUserData() {
        return userRepository.observeUserData();
    }

    /**
     * A null menu is ignored here and in setSelectedSubmenu, so the previous selection stays in
     * place.
     */
    public void setSelectedMenu(Menu menu) {
        if (menu != null)
            selectedMenuLive.o(menu);
    }

    public void setSelectedSubmenu(Menu menu) {
        if (menu != null)
            selectedSubmenuLive.o(menu);
    }

    /**
     * Unlike the selection setters, this and setRootMenu pass null through.
     */
    public void setMainMenu(Menu menu) {
        mainMenuLive.o(menu);
    }

    public void setRootMenu(Menu menu) {
        rootMenuLive.o(menu);
    }

    public s_2<Boolean> checkLoginRequired() {
        return s_2.b(this::emitLoginRequired);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // compositeDisposable must have been injected before the view model is cleared.
        compositeDisposable.d();
    }

    public s_2<Boolean> getAlwaysTrue() {
        return s_2.b(MainViewModel::emitTrue);
    }

    /**
     * Each call creates a new holder, so callers must observe the returned one. It receives true
     * when closeUserSession3 completes and false on any error.
     */
    public d0_2<Boolean> observeCompletionStatus() {
        d0_2<Boolean> completed = new d0_2<>();
        locationRepository
                .closeUserSession3()
                .m(io.reactivex.schedulers.a_2.b())
                .subscribe(new io.reactivex.observers.a_2() {

                    @Override
                    public void onComplete() {
                        completed.l(true);

                    }

                    @Override
                    public void onError(Throwable e) {
                        completed.l(false);
                    }
                });

        return completed;
    }

    public d0_2<Menu> getSelectedMenu() {
        return selectedMenuLive;
    }

    public d0_2<Menu> getSelectedSubmenu() {
        return selectedSubmenuLive;
    }

    public d0_2<Menu> getMainMenu() {
        return mainMenuLive;
    }

    public d0_2<Menu> getRootMenu() {
        return rootMenuLive;
    }

    public LiveData<Menu> getMenu(String name) {
        return menuRepository.observeMenu(name);
    }

    public LiveData<Integer> getDownloadsCompleted2() {
        xh.a_2.d(" ---> getDownloadsCompleted()");
        return downloadRepository.getDownloadCount();
    }

    public LiveData<SelectedProfileAvatar> getProfileAvatar() {
        return profileRepository.getSelectedProfileAvatarLive();
    }

    public LiveData<Submenu> getSubmenu(String submenuName) {
        return menuRepository.observeSubmenu(submenuName);
    }

    /**
     * Returns the selected profile name from preferencesRepository.
     */
    public LiveData<String> getLocationPreference() {
        return preferencesRepository.getSelectedProfileName();
    }

    /**
     * submenu must be non-null. The check is true only for exactly one module whose tipo is one of
     * the two collection types.
     */
    public boolean isCollectionSubmenu(Submenu submenu) {
        return submenu.getModulo() != null && submenu.getModulo().size() == 1 &&
                submenu.getModulo().get(0).getTipo() != null && (submenu.getModulo().get(0).getTipo().equals("coleccion_vertical") ||
                submenu.getModulo().get(0).getTipo().equals("coleccion_horizontal"));
    }

    public s_2<Boolean> getDownloadingState() {
        return s_2.b(this::emitDownloadingState);
    }

    /**
     * The first downloads value is forwarded to the emitter. An error is turned into false by
     * BooleanEmitterObserver.
     */
    private void emitDownloadingState(t_2<Boolean> emitter) {
        downloadRepository
                .observeDownloads()
                .u(io.reactivex.schedulers.a_2.b())
                .subscribe(new BooleanEmitterObserver(MainViewModel.this, emitter));
    }

    public LiveData<Boolean> getLoginState() {
        return loginRepository.observeColectFlag();
    }

    /**
     * Uses isLoggedIn, which is a separate check from the isSessionActive call used in
     * emitLoginRequired.
     */
    public boolean isSessionActive() {
        return sessionManager.isLoggedIn();
    }
}
