/*
 * Builds the app's objects: most methods either fetch one DAO from MyDatabase through a getDaoN
 * call or construct a repository, service or network helper from arguments such as DAOs, API
 * objects and an Executor. provideDatabase sits under all the DAO methods, because each of them
 * takes the MyDatabase it builds, and it opens that database through SQLCipher with a passphrase
 * derived from the device UUID. Several methods declare one return type but build a different
 * class, so callers receive that class under the declared type. The module's own state is only the
 * database file name and MIGRATION_1_2.
 */
package app.di3;

import android.app.Application;
import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.callarix.android.App;
import com.callarix.android.models.database.MyDatabase;
import com.callarix.android.utils.ListSingleObjectAdapterFactory;

import app.cast.retry.DatabaseKeyProvider;

import app.database.dao.AddressDao;
import app.database.dao.AudioSubtitleDao;
import app.database.dao.AutologinDao;
import app.database.dao.BookMarkDao;
import app.database.dao.CarouselDao;
import app.database.dao.CommonValuesDao;
import app.database.dao.ConfigStore;
import app.database.dao.CounterDao;
import app.database.dao.DeviceIdStore;
import app.database.dao.EndpointStore;
import app.database.dao.FavouritesDao;
import app.database.dao.InitDataDao;
import app.database.dao.LocalizationDao;
import app.database.dao.LoginDao;
import app.database.dao.MenuDao;
import app.database.dao.OfflineDao;
import app.database.dao.ProfileDao;
import app.database.dao.RecordingDao;
import app.database.dao.ScheduledSeasonDao;
import app.database.dao.SdDao;
import app.database.dao.SearcherDao;
import app.database.dao.SeasonDao;
import app.database.dao.SessionDao;
import app.database.dao.SessionStore;
import app.database.dao.SettingsDao;
import app.database.dao.StbMetadataDao;
import app.database.dao.StorageConfigDao;
import app.database.dao.VoucherInfoDao;

import app.download.DownloadManagerListener;
import app.download2.DownloadDataSource;
import app.download2.DownloadRepository;

import app.device3.PixelSender;

import app.image.ImageLoader;

import app.network.AccessTokenApi;
import app.api2.AuraApi;
import app.api2.BookmarkApi;
import app.network.SsoTokenApi;
import app.network.FavouriteApi;
import app.network.RecordingApi;
import app.network.SessionApi;
import app.network.WatermarkApi;
import app.network.WebService;

import app.offline.LoginManager;
import app.offline.OfflineInitDataRepository;
import app.offline.RefreshInitDataManager;

import app.repository.AnalyticsTracker;
import app.repository.AnonymousRepository;
import app.repository.AuraService;
import app.repository.AuthRepository;
import app.repository.BookMarkingRepository;
import app.repository.CdnTokenManager;
import app.repository.ContentRepository2;
import app.repository.ContentRepository3;
import app.repository.CTokenRepository;
import app.repository.DashManifestLoader;
import app.repository.DownloadsRepository;
import app.repository.DrmTokenRepository;
import app.repository.FavouriteRepository;
import app.repository.InAppReviewAnalyticsRepository;
import app.repository.InitDataRepository;
import app.repository.LightInitDataRepository;
import app.repository.OfflineRepository;
import app.repository.ProfileRepository;
import app.repository.RecordingRepository;
import app.repository.RightsResolver;
import app.repository.RootChecker;
import app.repository.RootDetector;
import app.repository.SearcherRepository;
import app.repository.ServiceDirectoryRepository;
import app.repository.SessionRepository;
import app.repository.SessionRepositoryImpl;
import app.repository.SearcherUseCase;
import app.repository.SettingsRepository;
import app.repository.SsoAuthService;
import app.repository.WatermarkRepository;

import app.util3.ApiClient;
import app.util3.AppAuthenticator;
import app.util.AppUtils;
import app.util3.PixelInterceptor;
import app.util3.PreferencesManager;

import app.auth.AuthorizationBuilder;

import app.epg.EpgCache;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;
import net.sqlcipher.database.SupportFactory;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.Interceptor;

public class AppModule {

    private final String databaseName = "MyDatabase.db";

    /**
     * Passed to the database builder in provideDatabase; the anonymous subclass overrides b so
     * that it runs the single schema change below on the database it is handed.
     */
    static final G1.b_2 MIGRATION_1_2 = new G1.b_2(1,2) {
        @Override
        public void b(SupportSQLiteDatabase database) {
            // Existing rows get NULL in accessToken4P because no DEFAULT is given, and SQLite
            // rejects the statement if the column already exists, so it must not run against a
            // database that already has the column.
            database.execSQL("ALTER TABLE InitData_table ADD COLUMN accessToken4P TEXT");
        }
    };


    /**
     * Static, so it needs no AppModule instance; it forwards the K2.a_2 configuration, such as the
     * one provideHttpClientConfig builds, to C2.k_2.g.
     */
    static C2.k_2 provideRetrofit(K2.a_2 httpClientConfig) {
        return C2.k_2.g(httpClientConfig);
    }

    static EpgCache provideSchedulerProvider() {
        return new EpgCache();
    }

    /**
     * Each call returns a new single-thread executor: tasks given to one instance run one at a
     * time in submission order, while tasks on different instances may run in parallel.
     */
    Executor provideExecutor() {
        return Executors.newSingleThreadExecutor();
    }

    /**
     * Parameter names here and below do not follow their types: epgDao is the EndpointStore and
     * tokenDao the SessionStore, and they reach the constructor in that order.
     */
    FavouriteRepository provideFavouriteRepository(FavouriteApi api, ProfileRepository profileRepository
            , RecordingRepository recordingRepository, FavouritesDao dao, EndpointStore epgDao, SessionStore tokenDao,
            Executor executor){
        return new FavouriteRepository(api,profileRepository,recordingRepository,dao,epgDao,
                tokenDao,executor);
    }

    /**
     * Method names in this class often differ from what they return; this one returns
     * FavouritesDao from getDao14, so trace bindings by return type, not by method name.
     */
    FavouritesDao provideUserDao(MyDatabase appDatabase) {
        return appDatabase.getDao14();
    }

    /**
     * ListSingleObjectAdapterFactory is registered before create(), so the returned Gson uses it
     * when converting JSON; each call builds a new Gson.
     */
    Gson provideGson() {
        return new GsonBuilder().registerTypeAdapterFactory(new ListSingleObjectAdapterFactory()).create();
    }

    /**
     * Declared as AnalyticsTracker but builds InAppReviewAnalyticsRepository; provideInterceptor
     * takes an AnalyticsTracker as its sessionMetricsTracker argument.
     */
    AnalyticsTracker provideSessionStore(Application application,EndpointStore epgDao,
            InitDataDao deviceDao) {
        return new InAppReviewAnalyticsRepository(application, epgDao, deviceDao);
    }

    InitDataDao provideProfileDao(MyDatabase appDatabase) {
        return appDatabase.getDao15();
    }


    SessionStore provideAccountDao(MyDatabase appDatabase) {
        return appDatabase.getDao16();
    }


    LoginDao provideContactDao(MyDatabase appDatabase) {
        return appDatabase.getDao17();
    }

    DashManifestLoader provideDeviceInfo() {
        return new DashManifestLoader();
    }



    OfflineDao provideBillingDao(MyDatabase appDatabase) {
        return appDatabase.getDao18();
    }


    PreferencesManager provideNetworkMonitor(Application application) {
        return new PreferencesManager(application);
    }


    ProfileDao provideInvoiceDao(MyDatabase appDatabase) {
        return appDatabase.getDao19();
    }


    RecordingDao provideStatsDao(MyDatabase appDatabase) {
        return appDatabase.getDao20();
    }


    /**
     * The fully qualified return type is the same RecordingRepository imported above, which
     * provideFavouriteRepository and provideSyncScheduler both take as a parameter.
     */
    app.repository.RecordingRepository provideMessageRepository(RecordingApi recordingApi,
            RecordingDao recordingDao, EndpointStore epgDao, SessionStore tokenDao,
            ScheduledSeasonDao subscriptionDao, Executor executor, ApiClient httpClient) {

        return new RecordingRepository(recordingApi, recordingDao, epgDao, tokenDao,
                subscriptionDao, executor, httpClient);
    }

    /**
     * Declared as RefreshInitDataManager but builds OfflineInitDataRepository, which receives both
     * InitDataRepository and LightInitDataRepository besides the DAOs, LoginManager and
     * OfflineRepository.
     */
    RefreshInitDataManager provideDisplayPresenter(CommonValuesDao appDao,
            InitDataRepository deviceInfoRepository,
            LoginManager loginManager, InitDataDao deviceDao,
            LightInitDataRepository lightDeviceRepository,
            OfflineRepository offlineRepository) {

        return new OfflineInitDataRepository(appDao, deviceInfoRepository, loginManager, deviceDao,
                lightDeviceRepository, offlineRepository);
    }



    RightsResolver provideSettingsRepository(InitDataDao deviceDao) {
        return new RightsResolver(deviceDao);
    }


    /**
     * Passes the application context, not the Application object; provideCryptoHelper wraps an
     * ImageLoader in RootDetector.
     */
    ImageLoader provideImageLoader(Application application) {
        return new ImageLoader(application.getApplicationContext());
    }

    EndpointStore provideEndpointStore(MyDatabase appDatabase) {
        return appDatabase.getDao22();
    }


    SdDao provideTariffDao(MyDatabase appDatabase) {
        return appDatabase.getDao23();
    }



    StbMetadataDao provideLogDao(MyDatabase appDatabase) {
        return appDatabase.getDao28();
    }

    ScheduledSeasonDao provideSubscriptionDao(MyDatabase appDatabase) {
        return appDatabase.getDao21();
    }


    SearcherDao provideUsageDao(MyDatabase appDatabase) {
        return appDatabase.getDao24();
    }


    /**
     * Bound as SearcherUseCase but built as SearcherRepository.
     */
    SearcherUseCase provideTransactionRepository(AuthRepository authRepository, ServiceDirectoryRepository userManager,
            PreferencesManager networkMonitor, ContentRepository2 contentRepository) {
        // The ContentRepository2 argument comes from a separate binding: provideAlarmRepository
        // builds a ContentRepository2 but exposes it only as ContentRepository3.
        return new SearcherRepository(authRepository, userManager,
                networkMonitor,contentRepository);
    }

    SeasonDao provideStorageDao(MyDatabase appDatabase) {
        return appDatabase.getDao25();
    }



    SessionDao provideRoamingDao(MyDatabase appDatabase) {
        return appDatabase.getDao26();
    }


    /**
     * Declared as SessionRepository but builds SessionRepositoryImpl; ProvideSyncUseCaseFactory
     * feeds it from five providers on each get.
     */
    SessionRepository provideAuthRepository(SessionApi tokenApi, EndpointStore epgDao,
            SessionStore tokenDao, SessionDao authDao, ApiClient httpClient) {
        return new SessionRepositoryImpl(tokenApi, epgDao, tokenDao, authDao, httpClient);
    }

    AudioSubtitleDao provideChannelDao(MyDatabase appDatabase) {
        return appDatabase.getDao3();
    }

    SettingsDao provideEventDao(MyDatabase appDatabase) {
        return appDatabase.getDao27();
    }

    /**
     * AuthorizationBuilder arrives as an instance, while the three repositories arrive as dagger.Lazy
     * wrappers. AppAuthenticator receives all four unchanged.
     */
    Authenticator provideAuthenticator(dagger.Lazy<InitDataRepository> sessionRepository,
      AuthorizationBuilder signAuthProviderLazy, dagger.Lazy<ServiceDirectoryRepository> userManager,
            dagger.Lazy<AnonymousRepository> authRepository) {

        return new AppAuthenticator(sessionRepository, signAuthProviderLazy, userManager, authRepository);
    }

    /**
     * Besides returning it, each call creates a new O5.a_2 and plants it in Timber, so calling
     * this twice leaves two planted trees and each log call is handed to both.
     */
    public timber.log.Timber.Tree provideTimberTree() {
        timber.log.Timber.Tree tree = new O5.a_2();
        timber.log.Timber.plant(tree);
        return tree;
    }


    AutologinDao provideDeviceDao(MyDatabase appDatabase) {
        return appDatabase.getDao4();
    }


    VoucherInfoDao provideBillingConfigDao(MyDatabase appDatabase) {
        return appDatabase.getDao1();
    }



    BookMarkDao provideCacheDao(MyDatabase appDatabase) {
        return appDatabase.getDao5();
    }

    StorageConfigDao provideStorageConfigDao(MyDatabase appDatabase) {
        return appDatabase.getDao2();
    }


    /**
     * The fully qualified EndpointStore is the same type as elsewhere; arguments reach
     * BookMarkingRepository in the order given, with the BookMarkDao as db.
     */
    BookMarkingRepository provideSyncScheduler(BookmarkApi api,
            app.database.dao.EndpointStore epgDao, BookMarkDao db,
            SessionStore tokenDao, Executor executor, CounterDao counterDao,
            ProfileRepository profileRepository, RecordingRepository recordingRepository) {
        return new BookMarkingRepository(api, epgDao, db, tokenDao, executor,
                counterDao,profileRepository,recordingRepository);
    }

    AuraService provideTokenStore(EndpointStore epgDao, SessionStore tokenDao, AuraApi api) {
        return new AuraService(epgDao, tokenDao, api);
    }


    /**
     * Declared as DrmTokenRepository but builds CTokenRepository; provideSyncCoordinator takes a
     * DrmTokenRepository for DownloadRepository.
     */
    DrmTokenRepository provideDeviceRepository(SessionApi tokenApi, EndpointStore epgDao,
            LoginDao contactDao,
            ApiClient httpClient) {
        return new CTokenRepository(tokenApi, epgDao, contactDao, httpClient);
    }



    /**
     * Declared as RootChecker but builds RootDetector around the ImageLoader.
     */
    RootChecker provideCryptoHelper(ImageLoader imageLoader) {
        return new RootDetector(imageLoader);
    }

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes caps the okhttp disk cache kept in the http-cache folder
     * under the app cache directory; App.appContext is read statically, so it must be set before
     * this runs or getCacheDir() throws NullPointerException.
     */
    Cache provideHttpCache() {
        long cacheSize = 10 * 1024 * 1024; // 10 MiB
        File cache = new File(App.appContext.getCacheDir(), "http-cache");
        return new Cache(cache, cacheSize);
    }

    SsoAuthService provideNotificationService(EndpointStore epgDao, SsoTokenApi api,
            DeviceIdStore statusDao,
            ApiClient httpClient) {
        return new SsoAuthService(epgDao, api, statusDao, httpClient);
    }


    LocalizationDao provideLocalizationDao(MyDatabase appDatabase) {
        return appDatabase.getDao6();
    }


    WatermarkRepository provideCommandQueue(WatermarkApi api, StorageConfigDao storageConfigDao,
            EndpointStore epgDao) {
        return new WatermarkRepository(api, storageConfigDao, epgDao);
    }

    CommonValuesDao provideAppDao(MyDatabase appDatabase) {
        return appDatabase.getDao7();
    }


    AddressDao provideAddressDao(MyDatabase appDatabase) {
        return appDatabase.getDao8();
    }

    /**
     * Each call returns a new, empty CompositeDisposable; this module never disposes it, so the
     * receiver owns clearing it.
     */
    io.reactivex.disposables.CompositeDisposable provideDisposables() {
        return new io.reactivex.disposables.CompositeDisposable();
    }

    MenuDao provideFeatureDao(MyDatabase appDatabase) {
        return appDatabase.getDao9();
    }


    CarouselDao provideCountryDao(MyDatabase appDatabase) {
        return appDatabase.getDao10();
    }

    /**
     * Declared as ContentRepository3 but builds ContentRepository2; the BookMarkDao arrives as
     * cacheDao and the SearcherDao as deviceUsageDao.
     */
    ContentRepository3 provideAlarmRepository(WebService webService, CarouselDao countryDao,
              SessionStore tokenDao, BookMarkDao cacheDao,
              SearcherDao deviceUsageDao, EndpointStore epgDao,
              PreferencesManager networkMonitor, Executor executor) {
        return new ContentRepository2(webService, countryDao, tokenDao, cacheDao,
                deviceUsageDao, epgDao, networkMonitor, executor);
    }

    /**
     * Configures the builder from C1.p_2.a with the application, MyDatabase.class and
     * databaseName, adds MIGRATION_1_2, installs a SQLCipher SupportFactory through g, and casts
     * the result of d() to MyDatabase. PreferencesManager is used only to look up the device UUID
     * behind the passphrase.
     */
    MyDatabase provideDatabase(Application application, PreferencesManager networkMonitor) {
        C1.x_2.a_2 roomDatabase = C1.p_2
                .a(application, MyDatabase.class, databaseName)
                .f()
                .b(MIGRATION_1_2);

        final Context finalContext = application;
        // The passphrase is the byte form of DatabaseKeyProvider.getKey(deviceUuid); SQLCipher
        // opens an existing file only with the passphrase it was created with, so a different UUID
        // or key yields a file this code cannot read.
        roomDatabase.g(new SupportFactory(SQLiteDatabase.getBytes(
                DatabaseKeyProvider.getKey(AppUtils.getDeviceUuid(application, networkMonitor)).toCharArray()
        ), new SQLiteDatabaseHook() {
            // Runs before SQLCipher applies the key; nothing is needed at that point.
            @Override
            public void preKey(SQLiteDatabase database) {
            }
            // Runs after the key is applied, each time the factory opens the database. Both a
            // false isDatabaseIntegrityOk and an exception from the check delete the file; only
            // the exception is also reported to Crashlytics.
            @Override
            public void postKey(SQLiteDatabase database) {
                // A database that fails the integrity check is deleted
                try {
                    if(!database.isDatabaseIntegrityOk()) {
                        timber.log.Timber.e("Integrity KO");
                        deleteDatabaseFile(database.getPath());
                    }
                } catch (Exception ex) {
                    timber.log.Timber.e("Integrity KO");
                    deleteDatabaseFile(database.getPath());
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }
            }

            // Resolves the path through the captured application context; a null File ends the
            // method, and a failed delete is only logged at debug level, never thrown.
            private void deleteDatabaseFile(String path) {
                File file = finalContext.getDatabasePath(path);
                if (file == null) return;
                if (file.delete()) timber.log.Timber.d("DB file delete OK.");
                else timber.log.Timber.d("DB file delete failed.");
            }
        }));

        return (MyDatabase) roomDatabase.d();
    }

    DeviceIdStore provideStatusDao(MyDatabase appDatabase) {
        return appDatabase.getDao11();
    }


    /**
     * Argument order differs from parameter order: DownloadDataSource receives the ConfigStore
     * first, then SdDao and LoginDao, the AccessTokenApi fourth and the ApiClient last.
     */
    app.download2.DownloadDataSource provideSyncJob(AccessTokenApi drmMetaDataApi,
            app.database.dao.SdDao tariffDao,
            app.database.dao.LoginDao loginDao,
            ConfigStore confifDao,
            ApiClient httpClient) {
        return new DownloadDataSource(confifDao, tariffDao, loginDao, drmMetaDataApi, httpClient);
    }



    /**
     * Passes its seven collaborators through unchanged; provideSyncCoordinator and
     * provideFallbackStore in this class build the DownloadRepository and DownloadsRepository
     * types it takes.
     */
    DownloadManagerListener provideSyncUseCase(DownloadRepository coordinator,
            SettingsRepository settingsRepository,
            DashManifestLoader dashManifestLoader,
            ServiceDirectoryRepository userManager,
            InitDataRepository deviceInfoRepository,
            CdnTokenManager authenticationRepository,
            DownloadsRepository store) {

        return new DownloadManagerListener(coordinator, settingsRepository, dashManifestLoader,
                 userManager, deviceInfoRepository, authenticationRepository, store);
    }


    DownloadRepository provideSyncCoordinator(DownloadDataSource job,
            DrmTokenRepository repository) {
        return new DownloadRepository( job, repository);
    }

    DownloadsRepository provideFallbackStore(CounterDao counterDao) {
        return new DownloadsRepository(counterDao);
    }


    CounterDao provideSessionDao(MyDatabase appDatabase) {
        return appDatabase.getDao12();
    }

    ConfigStore provideCacheConfigDao(MyDatabase appDatabase) {
        return appDatabase.getDao13();
    }

    /**
     * PixelSender.Builder arrives as an dagger.Lazy wrapper, not as a built instance.
     */
    Interceptor provideInterceptor(dagger.Lazy<PixelSender.Builder> pixelTrackingBuilder,
            EndpointStore epgDao, app.player.usecase.ErrorManager errorManager,
            AnalyticsTracker sessionMetricsTracker) {
        return new PixelInterceptor(pixelTrackingBuilder, epgDao, errorManager, sessionMetricsTracker);
    }

    /**
     * Static like provideRetrofit, whose K2.a_2 parameter is this method's return type, so neither
     * needs a module instance.
     */
    static K2.a_2 provideHttpClientConfig() {
        return new K2.a_2.a_3().b(true).a();
    }
}
