/*
 * Dagger factory that assembles a usable SessionState in two stages: the constructor receives
 * sixteen resolved dependencies, then SessionFieldInjector sets preferences and
 * pushNotificationManager. The constructor and create only capture the eighteen providers. Each
 * get() resolves every provider again and returns a new SessionState, so whether DAOs or the
 * executor are shared across instances depends on how the providers are scoped.
 */
package app.repository;

import app.api2.AutologinApi;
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

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SessionStateFactory implements Factory<SessionState> {
	/**
	 * Becomes SessionState.apiClient, whose clearActivePackages Completable is the last logout
	 * step.
	 */
	private final Provider<InitDataDao> initDataDaoProvider;

	/**
	 * Becomes sessionStore there; logout calls clearCommonValues on it.
	 */
	private final Provider<CommonValuesDao> commonValuesDaoProvider;

	/**
	 * Becomes endpointStore, used to look up the endpoints for both logout and autologin.
	 */
	private final Provider<SdDao> sdDaoProvider;

	/**
	 * Becomes tokenService, which sends the autologin request and the remote logout call.
	 */
	private final Provider<AutologinApi> autologinApiProvider;

	/**
	 * Becomes userDataStore, the source of user data and the account id; logout clears it with
	 * clearSession.
	 */
	private final Provider<SessionStore> sessionStoreProvider;

	/**
	 * Becomes localCache, which AutologinCallback writes on success and logout empties.
	 */
	private final Provider<AutologinDao> autologinDaoProvider;

	/**
	 * Becomes deviceStore, emptied by deleteAll on logout.
	 */
	private final Provider<RecordingDao> recordingDaoProvider;

	/**
	 * Becomes accountStore; logout deletes all favourites through it.
	 */
	private final Provider<FavouriteDao> favouriteDaoProvider;

	/**
	 * Becomes settingsStore; logout deletes all profiles and profile avatars through it.
	 */
	private final Provider<ProfileDao> profileDaoProvider;

	/**
	 * Becomes bootstrap; logout clears scheduled seasons through it.
	 */
	private final Provider<ScheduledSeasonDao> scheduledSeasonDaoProvider;

	/**
	 * Becomes executor, on which AutologinCallback stores a successful autologin response.
	 */
	private final Provider<Executor> executorProvider;

	/**
	 * Becomes analytics; logout deletes all VOD and live entries through it.
	 */
	private final Provider<AudioSubtitleDao> audioSubtitleDaoProvider;

	/**
	 * Becomes crashReporter; logout clears all downloads through it.
	 */
	private final Provider<DownloadRepository> downloadRepositoryProvider;

	/**
	 * Becomes timer; logout resets two settings through it, and AppUtils.isTablet() chooses the
	 * first value.
	 */
	private final Provider<SettingsDao> settingsDaoProvider;

	/**
	 * Becomes backend, cleared by clearAll on logout.
	 */
	private final Provider<CarouselDao> carouselDaoProvider;

	/**
	 * Becomes eventBus, emptied by deleteAll on logout.
	 */
	private final Provider<CdnDao> cdnDaoProvider;

	/**
	 * Not a constructor argument; it is injected after construction as preferences.
	 */
	private final Provider<AppPreferences> appPreferencesProvider;

	/**
	 * Also injected after construction; logout uses it to subscribe to all notification topics.
	 */
	private final Provider<PushNotificationManager> pushNotificationManagerProvider;

	public SessionStateFactory(Provider<InitDataDao> initDataDaoProvider, Provider<CommonValuesDao> commonValuesDaoProvider, Provider<SdDao> sdDaoProvider, Provider<AutologinApi> autologinApiProvider, Provider<SessionStore> sessionStoreProvider, Provider<AutologinDao> autologinDaoProvider, Provider<RecordingDao> recordingDaoProvider, Provider<FavouriteDao> favouriteDaoProvider, Provider<ProfileDao> profileDaoProvider, Provider<ScheduledSeasonDao> scheduledSeasonDaoProvider, Provider<Executor> executorProvider, Provider<AudioSubtitleDao> audioSubtitleDaoProvider, Provider<DownloadRepository> downloadRepositoryProvider, Provider<SettingsDao> settingsDaoProvider, Provider<CarouselDao> carouselDaoProvider, Provider<CdnDao> cdnDaoProvider, Provider<AppPreferences> appPreferencesProvider, Provider<PushNotificationManager> pushNotificationManagerProvider) {
		this.initDataDaoProvider = initDataDaoProvider;
		this.commonValuesDaoProvider = commonValuesDaoProvider;
		this.sdDaoProvider = sdDaoProvider;
		this.autologinApiProvider = autologinApiProvider;
		this.sessionStoreProvider = sessionStoreProvider;
		this.autologinDaoProvider = autologinDaoProvider;
		this.recordingDaoProvider = recordingDaoProvider;
		this.favouriteDaoProvider = favouriteDaoProvider;
		this.profileDaoProvider = profileDaoProvider;
		this.scheduledSeasonDaoProvider = scheduledSeasonDaoProvider;
		this.executorProvider = executorProvider;
		this.audioSubtitleDaoProvider = audioSubtitleDaoProvider;
		this.downloadRepositoryProvider = downloadRepositoryProvider;
		this.settingsDaoProvider = settingsDaoProvider;
		this.carouselDaoProvider = carouselDaoProvider;
		this.cdnDaoProvider = cdnDaoProvider;
		this.appPreferencesProvider = appPreferencesProvider;
		this.pushNotificationManagerProvider = pushNotificationManagerProvider;
	}

	public static SessionStateFactory create(Provider<InitDataDao> initDataDaoProvider, Provider<CommonValuesDao> commonValuesDaoProvider, Provider<SdDao> sdDaoProvider, Provider<AutologinApi> autologinApiProvider, Provider<SessionStore> sessionStoreProvider, Provider<AutologinDao> autologinDaoProvider, Provider<RecordingDao> recordingDaoProvider, Provider<FavouriteDao> favouriteDaoProvider, Provider<ProfileDao> profileDaoProvider, Provider<ScheduledSeasonDao> scheduledSeasonDaoProvider, Provider<Executor> executorProvider, Provider<AudioSubtitleDao> audioSubtitleDaoProvider, Provider<DownloadRepository> downloadRepositoryProvider, Provider<SettingsDao> settingsDaoProvider, Provider<CarouselDao> carouselDaoProvider, Provider<CdnDao> cdnDaoProvider, Provider<AppPreferences> appPreferencesProvider, Provider<PushNotificationManager> pushNotificationManagerProvider) {
		return new SessionStateFactory(initDataDaoProvider, commonValuesDaoProvider, sdDaoProvider, autologinApiProvider, sessionStoreProvider, autologinDaoProvider, recordingDaoProvider, favouriteDaoProvider, profileDaoProvider, scheduledSeasonDaoProvider, executorProvider, audioSubtitleDaoProvider, downloadRepositoryProvider, settingsDaoProvider, carouselDaoProvider, cdnDaoProvider, appPreferencesProvider, pushNotificationManagerProvider);
	}

	/**
	 * Takes only the sixteen constructor dependencies. The returned SessionState has null
	 * preferences and pushNotificationManager until the injectors run.
	 */
	public static SessionState newInstance(InitDataDao initDataDao, CommonValuesDao commonValuesDao, SdDao sdDao, AutologinApi autologinApi, SessionStore sessionStore, AutologinDao autologinDao, RecordingDao recordingDao, FavouriteDao favouriteDao, ProfileDao profileDao, ScheduledSeasonDao scheduledSeasonDao, Executor executor, AudioSubtitleDao audioSubtitleDao, DownloadRepository downloadRepository, SettingsDao settingsDao, CarouselDao carouselDao, CdnDao cdnDao) {
		return new SessionState(initDataDao, commonValuesDao, sdDao, autologinApi, sessionStore, autologinDao, recordingDao, favouriteDao, profileDao, scheduledSeasonDao, executor, audioSubtitleDao, downloadRepository, settingsDao, carouselDao, cdnDao);
	}

	@Override
	public SessionState get() {
		// Arguments follow the parameter order of the SessionState constructor, which is also the
		// order of the first sixteen provider fields. The two remaining providers are read
		// afterwards.
		SessionState instance = newInstance(initDataDaoProvider.get(), commonValuesDaoProvider.get(), sdDaoProvider.get(), autologinApiProvider.get(), sessionStoreProvider.get(), autologinDaoProvider.get(), recordingDaoProvider.get(), favouriteDaoProvider.get(), profileDaoProvider.get(), scheduledSeasonDaoProvider.get(), executorProvider.get(), audioSubtitleDaoProvider.get(), downloadRepositoryProvider.get(), settingsDaoProvider.get(), carouselDaoProvider.get(), cdnDaoProvider.get());
		// Both injections must happen before the instance is returned. performLogout,
		// isSessionActive, isLoggedIn and setRememberSession dereference preferences, and
		// performLogout also uses pushNotificationManager.
		SessionFieldInjector.injectPreferences(instance, appPreferencesProvider.get());
		SessionFieldInjector.injectPushNotificationManager(instance, pushNotificationManagerProvider.get());
		return instance;
	}
}
