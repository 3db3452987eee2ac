package app.repository;

import android.text.TextUtils;

import app.api2.AutologinApi;
import app.auth.AuthUtils;
import app.database.AudioSubtitleDao;
import app.database.AutologinDao;
import app.database.CarouselDao;
import app.database.CdnDao;
import app.database.CommonValuesDao;
import app.database.FavouriteDao;
import app.database.InitDataDao;
import app.database.ProfileDao;
import app.database.RecordingDao;
import app.database.ScheduledSeasonDao;
import app.database.SdDao;
import app.database.SessionStore;
import app.database.SettingsDao;
import app.download.DownloadRepository;
import app.notifications.PushNotificationManager;
import app.util.AppPreferences;
import app.util.AppUtils;
import app.util.UrlCreator;

import com.callarix.android.models.database.entities.autologinModel.AutologinModel;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.Executor;

import logging.Logger;

/**
 * Repositorio para gestionar el autologin.
 */
public class SessionState {

	/**
	 * Field names do not follow their types. For example, sessionStore is the CommonValuesDao,
	 * analytics the AudioSubtitleDao, crashReporter the DownloadRepository and timer the
	 * SettingsDao.
	 */
	private final CommonValuesDao sessionStore;
	private final SdDao endpointStore;
	private final RecordingDao deviceStore;
	private final FavouriteDao accountStore;
	private final ProfileDao settingsStore;
	private final ScheduledSeasonDao bootstrap;
	private final SessionStore userDataStore;
	private final CdnDao eventBus;
	private final SettingsDao timer;
	private final CarouselDao backend;
	private final InitDataDao apiClient;
	private final DownloadRepository crashReporter;
	private final AudioSubtitleDao analytics;
	/**
	 * localCache and executor are package-private because AutologinCallback reads them.
	 */
	final AutologinDao localCache;

	private final String tokenEndpointKey;
	private final String logoutKey;
	private final String defaultTimeout;

	private final AutologinApi tokenService;
	final Executor executor;
	/**
	 * preferences and pushNotificationManager are never set by the constructor. SessionStateFactory.get()
	 * injects them after construction. An instance from newInstance alone throws
	 * NullPointerException in logout and the session queries.
	 */
	AppPreferences preferences;
	PushNotificationManager pushNotificationManager;

	public SessionState(
		InitDataDao apiClient,
		CommonValuesDao sessionStore,
		SdDao endpointStore,
		AutologinApi tokenService,
		SessionStore userDataStore,
		AutologinDao localCache,
		RecordingDao deviceStore,
		FavouriteDao accountStore,
		ProfileDao settingsStore,
		ScheduledSeasonDao bootstrap,
		Executor executor, AudioSubtitleDao analytics, DownloadRepository crashReporter,
		SettingsDao timer, CarouselDao backend, CdnDao eventBus) {

		// tokenEndpointKey and logoutKey are endpoint names looked up under
		// "movistarplus/autenticacion". defaultTimeout is sent as a string.
		this.tokenEndpointKey = "token_hz";
		this.defaultTimeout = "3000";
		this.logoutKey = "logout";

		this.apiClient = apiClient;
		this.sessionStore = sessionStore;
		this.userDataStore = userDataStore;
		this.endpointStore = endpointStore;
		this.localCache = localCache;
		this.tokenService = tokenService;

		this.deviceStore = deviceStore;
		this.accountStore = accountStore;
		this.settingsStore = settingsStore;
		this.bootstrap = bootstrap;
		this.executor = executor;

		this.analytics = analytics;
		this.crashReporter = crashReporter;
		this.timer = timer;
		this.backend = backend;
		this.eventBus = eventBus;
	}

	/**
	 * Clears preferences and resubscribes push topics first. The remote logout runs only when 4P
	 * credentials were used and the endpoint, user data, device id and init data all exist. It
	 * reads user data, so it must come before userDataStore.clearSession().
	 */
	private void performLogout(CompletableEmitter emitter) {
		preferences.clearUserLogged();
		preferences.clearUserAutologed();
		preferences.clearActivateKeysScreen();
		preferences.clearScreenProfilesShowed();
		pushNotificationManager.subscribeAllTopics();
		preferences.clearShowConditions();
		if (preferences.isLogged4pCredentials()) {
			Endpoint endpoint = endpointStore.findEndpoint("movistarplus/autenticacion", "logout");
			UserDataModel userDataModel = getUserData();

			if (endpoint != null && userDataModel != null && userDataModel.getDeviceIdModel() != null && userDataModel.getInitDataModel() != null) {
				String accesTokenKey = AuthUtils.getToken(endpoint.getToken(), userDataModel.getInitDataModel());
				UrlCreator urlCreator = new UrlCreator(endpoint.getAddress(), userDataModel);
				String url = urlCreator.buildUrl(null, null, null);
				// Fire-and-forget: LogoutCallback only logs the result, so the local logout below
				// proceeds whether this call succeeds, fails or is still pending.
				tokenService.putAutologin(url, accesTokenKey, userDataModel.getInitDataModel().getAccessToken4P(), AuthUtils.isAccessTokenKey(endpoint.getToken()))
					.enqueue(new LogoutCallback(this));
			}
		}
		// Cleared only after the check above, because this flag decides whether the server logout
		// is attempted.
		preferences.clearLogged4pCredentials();

		sessionStore.clearCommonValues();
		localCache.deleteAll();
		userDataStore.clearSession();

		deviceStore.deleteAll();
		accountStore.deleteAllFavourites();

		bootstrap.clearScheduledSeasons();
		settingsStore.deleteAllProfiles();
		settingsStore.deleteAllProfileAvatars();

		analytics.deleteAllVod();
		analytics.deleteAllLive();
		crashReporter.clearAllDownloads();

		// Writes 1300000 on tablets and 700000 otherwise, with 1.
		timer.updateIntPair(AppUtils.isTablet() ? 1300000 : 700000, 1);
		timer.updateBooleanAndInt(true, 1);
		backend.clearAll();
		eventBus.deleteAll();
		// The Completable finishes only when clearActivePackages does. LogoutObserver forwards its
		// completion or error. All earlier clearing runs synchronously on the subscribing thread.
		apiClient.clearActivePackages().subscribe(new LogoutObserver(this, emitter));
	}

	/**
	 * Fails the Single with IllegalArgumentException when the token endpoint is missing. A null or
	 * empty deviceId is replaced by a random UUID, so each such call sends a different id.
	 */
	private void requestAutologinToken(String deviceId, SingleEmitter<AutologinModel> emitter) {
		Endpoint endpoint = endpointStore.findEndpoint("movistarplus/autenticacion", tokenEndpointKey);
		if (endpoint != null) {
			HashMap<String, String> queryParams = new HashMap<>();
			if (TextUtils.isEmpty(deviceId)) {
				queryParams.put("deviceId", UUID.randomUUID()
					.toString());
			} else {
				queryParams.put("deviceId", deviceId);
			}

			UrlCreator urlCreator = new UrlCreator(endpoint.getAddress(), null);
			String url = urlCreator.buildUrl(null, queryParams, null);

			// The same timeout string fills all three timeout arguments.
			tokenService.getAutologin(defaultTimeout, defaultTimeout, defaultTimeout, AuthUtils.isAccessTokenKey(endpoint.getToken()), url)
				.enqueue(new AutologinCallback(this, emitter));
		} else {
			emitter.onError(new IllegalArgumentException("Endpointmovistarplus/autenticacionnot found"));
		}
	}

	/**
	 * Obtiene un Completable del cierre de sesión del usuario.
	 *
	 * @return Completable Un objeto completable al finalizar el cierre de sesión.
	 */
	public Completable logout() {
		// Nothing runs until subscription, and each subscription repeats the whole logout.
		return Completable.create(this::performLogout);
	}

	/**
	 * Autologin.
	 *
	 * @return Single<AutologinModel> Single del autologin.
	 */
	public Single<AutologinModel> autologin(String deviceId) {
		Logger.debug(" ---> getAcTokenAutologin()");
		// The endpoint lookup and request start at subscription. AutologinCallback later completes
		// or fails the emitter.
		return Single.create(emitter -> requestAutologinToken(deviceId, emitter));
	}

	/**
	 * Obtiene un objeto con todos los datos del usuario.
	 */
	public UserDataModel getUserData() {
		Logger.debug(" ---> getAllUserData");
		return userDataStore.getUserData();
	}

	/**
	 * Obtiene un objeto Single con los datos del usuario.
	 *
	 * @return Single<UserData> Un objeto Single con los datos del usuario.
	 */
	public Single<UserDataModel> getUserDataSingle() {
		Logger.debug(" ---> getAllUserDataSingle");
		return userDataStore.getUserDataAsync();
	}

	/**
	 * Obtiene un objeto String con los datos del usuario.
	 *
	 * @return String Un objeto String con los datos del usuario.
	 */
	public String getAccessToken() {
		// Returns the account id from the session store, not a token read from elsewhere.
		return userDataStore.getAccountId();
	}

	/**
	 * Comprueba si hay un sesión gestionada.
	 *
	 * @return Boolean Valor booleano de sesión gestionada.
	 */
	public boolean isSessionActive() {
		// Reads the autologin flag, which logout clears. This is separate from the user-logged
		// flag read by isLoggedIn().
		return preferences.isUserAutologed();
	}

	/**
	 * Comprueba si hay un usuario en sesión.
	 *
	 * @return Boolean Valor booleano de usuario en sesión.
	 */
	public boolean isLoggedIn() {
		return preferences.isUserLogged();
	}

	/**
	 * Set recuerdame en el login.
	 *
	 * @param remember Boolean true o false.
	 */
	public void setRememberSession(boolean remember) {
		// Writes the same flag that isLoggedIn() reads and logout clears.
		preferences.setUserLogged(remember);
	}
}
