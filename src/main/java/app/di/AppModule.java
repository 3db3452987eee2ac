/*
 * Builds the app's shared objects. It opens a Room database, encrypted through SQLCipher when the
 * native library loads, and hands out DAO accessors taken from it. It sets up a Gson, OkHttp and
 * Retrofit stack, and each API interface is created from that one Retrofit. Repository providers
 * then combine those APIs and DAOs with the session store, AppPreferences and a single-thread
 * executor. provideDatabase needs AppPreferences for its key, provideOkHttpClient needs the cache,
 * authenticator and both interceptors, and provideRetrofit needs the Gson and client. Two
 * providers have side effects as well as a result: provideLogTree plants a Timber tree and
 * provideDownloadManagerListener registers a listener with the download manager.
 */
package app.di;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import app.api2.ApiClient;
import app.api2.WatermarkApi;
import app.api2.AuraApi;
import app.api2.AuthApi;
import app.api2.AutologinApi;
import app.api2.BookmarkApi;
import app.api2.CalendarService;
import app.network.CastPlaybackApi;
import app.api2.CdnWebService;
import app.api2.CfgMenuApi;
import app.api2.ChannelApi;
import app.api2.ConfigApi;
import app.api2.CounterApi;
import app.api2.DetailApi;
import app.api2.DeviceService;
import app.api2.DownloadWebService;
import app.api2.DownloadsWebService;
import app.api2.EpgService;
import app.api2.FavouriteService;
import app.api2.HzTokenApi;
import app.api2.InitDataApi;
import app.api2.IptvApi;
import app.api2.LiveEventApi;
import app.api2.ProfileApi;
import app.api2.RecordingWebService;
import app.api2.SessionApi;
import app.api2.SsoApi;
import app.api2.TokenApi;
import app.api2.VoucherApi;
import app.api2.WebService;
import app.auth.AuthorizationBuilder;
import app.cast.CryptoUtils;
import app.database.AudioSubtitleDao;
import app.database.AutologinDao;
import app.database.BookMarkDao;
import app.database.CarouselDao;
import app.database.CdnDao;
import app.database.CfgMenuDao;
import app.database.CommonValuesDao;
import app.database.CommonValuesQueryDao;
import app.database.ConfigRepository;
import app.database.DeviceIdDao;
import app.database.DownloadDao;
import app.database.FavouriteDao;
import app.database.InitDataDao;
import app.database.OfflineDao;
import app.database.ProfileDao;
import app.database.RecordingDao;
import app.database.ScheduledSeasonDao;
import app.database.SdDao;
import app.database.SearcherResultsDao;
import app.database.SeasonDao;
import app.database.SessionIdDao;
import app.database.SessionStore;
import app.database.SettingsDao;
import app.database.StbMetadataDao;
import app.database.TagDao;
import app.database.UserDataDao;
import app.database.UserStore;
import app.database.WatermarkDao;
import app.download.DownloadDataSource;
import app.download.DownloadRepository;
import app.drm.license.DownloadManagerListener;
import app.epg.LiveEventCache;
import app.net2.CollectionTypeAdapterFactory;
import app.net2.PixelErrorInterceptor;
import app.net2.SignatureInterceptor;
import app.net2.TimeoutInterceptor;
import app.net2.TokenAuthenticator;
import app.net2.UserAgentInterceptor;
import app.pixel.PixelTracker;
import app.repository.AuraService;
import app.repository.BookMarkingRepository;
import app.repository.CatalogRepository;
import app.repository.CatalogRepositoryImpl;
import app.repository.DashManifestParser;
import app.repository.DownloadsRepository;
import app.repository.FavouriteRepository;
import app.repository.InitDataRepository;
import app.repository.ProfileRepository;
import app.repository.RecordingRepository;
import app.repository.RightsEvaluator;
import app.repository.RootChecker;
import app.repository.ServiceDirectoryRepository;
import app.repository.SettingsRepository;
import app.repository.SsoAuthRepository;
import app.repository.TokenSource;
import app.repository.WatermarkRepository;
import app.startup.InitDataProvider;
import app.startup.InitDataLoader;
import app.startup.LoginManager;
import app.util.AppPreferences;
import app.util.AppUtils;
import app.util.DownloadUtils;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.callarix.android.App;
import com.callarix.android.models.database.MyDatabase;

import dagger.Lazy;

import logging.Logger;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;
import net.sqlcipher.database.SupportFactory;

import rootdetection.RootDetector;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The factory classes in this package hold an AppModule and call its package-private provide
 * methods, so they have to stay in app.di; the module itself keeps no mutable state.
 */
public class AppModule {

    /**
     * Room resolves this name under the app's database directory, so changing it makes Room create
     * a new, empty database instead of reopening the existing file.
     */
    private final String databaseName = "MyDatabase.db";


    /**
     * Room runs this when it opens a file stored at version 1 and needs version 2; without a
     * registered path for a version step and without a destructive fallback, Room throws instead
     * of opening the file.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            // No DEFAULT is given, so existing rows get NULL in the new column; the column's name
            // and type must match what Room expects for the entity behind InitData_table, or
            // Room's schema check after the migration fails.
            database.execSQL("ALTER TABLE InitData_table ADD COLUMN accessToken4P TEXT");
        }
    };

    /**
     * AppPreferences is used only to derive the encryption key; the database returned here is what
     * every DAO provider below draws from.
     */
    MyDatabase provideDatabase(Application application, AppPreferences appPreferences) {
        RoomDatabase.Builder<MyDatabase> builder = Room.databaseBuilder(application, MyDatabase.class, this.databaseName)
                .addMigrations(MIGRATION_1_2);

        // Where SQLCipher's native library can't load (the JVM under Robolectric) Room keeps its
        // own SQLite helper and no passphrase is made; on a device loadLibs succeeds and nothing
        // changes.
        try {
            SQLiteDatabase.loadLibs(application);
        } catch (UnsatisfiedLinkError error) {
            timber.log.Timber.e("SQLCipher native library not loaded: plain SQLite");
            return builder.build();
        }

        // The key is the serial key from AppUtils, hashed by CryptoUtils.md5Hex and turned into
        // bytes by SQLCipher's getBytes. An existing encrypted file opens only when this yields
        // the same bytes as when it was created, so the serial key and the hashing must stay
        // stable across launches.
        final byte[] passphrase = SQLiteDatabase.getBytes(CryptoUtils.md5Hex(AppUtils.getSerialKey(application, appPreferences)).toCharArray());

        // Deletes the database file when its integrity check fails
        final SupportFactory factory = new SupportFactory(passphrase, new SQLiteDatabaseHook() {
            // Resolves the file through getDatabasePath and deletes it; a failed delete is only
            // logged, not thrown.
            private void deleteDatabaseFile(String databaseName) {

                final File file = application.getDatabasePath(databaseName);

                if (file != null) {
                    if (file.delete()) {
                        timber.log.Timber.d("DB file delete OK.");
                    } else {
                        timber.log.Timber.d("DB file delete failed.");
                    }
                }
            }

            // preKey runs before the passphrase is applied; no work is needed at that point.
            @Override
            public void preKey(SQLiteDatabase database) {

            }

            // Runs right after SQLCipher applies the passphrase, so the integrity check reads the
            // decrypted file; a check that returns false and a check that throws both lead to the
            // same deletion.
            @Override
            public void postKey(SQLiteDatabase database) {
                try {
                    if (!database.isDatabaseIntegrityOk()) {
                        timber.log.Timber.e("Integrity KO");
                        deleteDatabaseFile(database.getPath());
                    }
                } catch (Exception exception) {
                    timber.log.Timber.e("Integrity KO");
                    deleteDatabaseFile(database.getPath());

                    // Only the exception path is reported to Crashlytics; a check that simply
                    // returns false is logged locally and nothing more.
                    FirebaseCrashlytics.getInstance().recordException(exception);

                }
            }
        });
        // The factory replaces Room's default open helper, so each connection Room opens goes
        // through SQLCipher with this passphrase and the postKey hook.
        builder.openHelperFactory(factory);
        return builder.build();
    }

    /**
     * Returns a RootDetector built on the application context, so it keeps no reference to a
     * shorter-lived context; provideTokenSource wraps it.
     */
    RootDetector provideContextHolder(Application application) {
        return new RootDetector(application.getApplicationContext());
    }

    /**
     * The Gson handed to provideRetrofit carries the registered CollectionTypeAdapterFactory, so
     * it applies to every response body the converter parses and every request body it writes.
     */
    Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapterFactory(new CollectionTypeAdapterFactory());
        return gsonBuilder.create();
    }

    private static final int CAPACITY_10MB = 10485760;//1024 * 1024 * 10 bytes
    /**
     * Subdirectory inside the app's cache directory where OkHttp keeps its cached responses and
     * journal.
     */
    private static final String NAME = "http-cache";

    /**
     * Reads App.appContext statically, so it must only be called after that field is set, or
     * getCacheDir throws NullPointerException; OkHttp evicts older entries once the directory
     * passes the 10 MB limit.
     */
    Cache provideHttpCache() {
        File cacheDirectory = new File(App.appContext.getCacheDir(), NAME);
        return new Cache(cacheDirectory, CAPACITY_10MB);
    }

    /**
     * Both repositories arrive as Lazy, so neither is built when the authenticator is created;
     * each is made on its first get() call. OkHttp consults the authenticator when a response
     * comes back 401.
     */
    Authenticator provideAuthenticator(Lazy<InitDataRepository> initDataRepository, AuthorizationBuilder authorizationBuilder, Lazy<ServiceDirectoryRepository> serviceDirectoryRepository) {

        return new TokenAuthenticator(initDataRepository, authorizationBuilder, serviceDirectoryRepository);
    }

    /**
     * Each call makes a new single-thread executor: tasks given to one instance run one at a time
     * in submission order, never in parallel, so repositories that share an instance queue their
     * background work behind each other.
     */
    Executor provideExecutor() {
        return Executors.newSingleThreadExecutor();
    }


    OkHttpClient provideOkHttpClient(final Cache cache, final Authenticator authenticator, final SignatureInterceptor signatureInterceptor, Interceptor pixelInterceptor) {

        HttpLoggingInterceptor loginInterceptor = new HttpLoggingInterceptor();
        // At Level.NONE the logging interceptor writes nothing; raising the level here turns on
        // HTTP logging for every API built from this client.
        loginInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.build();

        // Application interceptors run in the order they are added: logging, pixel error,
        // signature, then TimeoutInterceptor, because interceptors().add appends it to the same
        // list.
        builder.addInterceptor(loginInterceptor);
        builder.addInterceptor(pixelInterceptor);
        builder.addInterceptor(signatureInterceptor);
        // The cache sits between the application interceptors above and the network interceptor
        // below, so a response served from the cache never passes through UserAgentInterceptor.
        builder.cache(cache);
        builder.interceptors().add(new TimeoutInterceptor());
        // As a network interceptor it sees only requests that really go to the network, with their
        // final headers and after redirects.
        builder.networkInterceptors().add(new UserAgentInterceptor());
        builder.authenticator(authenticator);

        return builder.build();
    }

    /**
     * Its Interceptor type matches the pixelInterceptor parameter of provideOkHttpClient; the
     * tracker builder is Lazy, so it is only built when first requested.
     */
    Interceptor provideInterceptor(Lazy<PixelTracker.PixelTrackerBuilder> pixelTrackerBuilder, SdDao sessionIdDao) {
        return new PixelErrorInterceptor(pixelTrackerBuilder, sessionIdDao);
    }

    /**
     * Every API provider below builds on a Retrofit of this shape, so each API interface uses the
     * same client, interceptors, cache and authenticator, and relative endpoint paths resolve
     * against this base URL. RxJava2CallAdapterFactory lets interface methods return RxJava 2
     * types instead of Call.
     */
    Retrofit provideRetrofit(final Gson gson, final OkHttpClient client) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
               .client(client)
                .baseUrl("https://api.github.com/").build();
    }

    /**
     * retrofit.create returns a proxy for the interface; the same one-line pattern repeats for
     * each API below, and Retrofit reads a method's annotations the first time that method is
     * called.
     */
    ApiClient provideApiClient(final Retrofit retrofit) {
        return retrofit.create(ApiClient.class);
    }

    /**
     * Returns WatermarkApi, which provideWatermarkRepository takes as its first argument.
     */
    WatermarkApi provideAccountApi(final Retrofit retrofit) {
        return retrofit.create(WatermarkApi.class);
    }

    DownloadsWebService provideDownloadsWebService(final Retrofit retrofit) {
        return retrofit.create(DownloadsWebService.class);
    }

    FavouriteService provideFavouriteService(final Retrofit retrofit) {
        return retrofit.create(FavouriteService.class);
    }

    LiveEventApi provideLiveEventApi(final Retrofit retrofit) {
        return retrofit.create(LiveEventApi.class);
    }

    AuraApi provideAuraApi(final Retrofit retrofit) {
        return retrofit.create(AuraApi.class);
    }

    /**
     * Needs a DAO and the session store as well as the API, so it can only be built once the
     * database is available.
     */
    AuraService provideAuraService(SdDao sessionIdDao,
                                   SessionStore sessionStore, AuraApi auraApi) {
        return new AuraService(sessionIdDao, sessionStore, auraApi);
    }

    EpgService provideEpgService(final Retrofit retrofit) {
        return retrofit.create(EpgService.class);
    }

    RecordingWebService provideRecordingWebService(final Retrofit retrofit) {
        return retrofit.create(RecordingWebService.class);
    }


    /**
     * DAO providers such as this one only hand out the accessor from the MyDatabase passed in;
     * Room opens the file, with its migration and integrity hook, on the first query rather than
     * here.
     */
    RecordingDao provideRecordingDao(MyDatabase myDatabase) {
        return myDatabase.recordingDao();
    }

    CalendarService provideCalendarService(final Retrofit retrofit) {
        return retrofit.create(CalendarService.class);
    }

    BookmarkApi provideBookmarkApi(final Retrofit retrofit) {
        return retrofit.create(BookmarkApi.class);
    }


    BookMarkDao provideBookMarkDao(MyDatabase myDatabase) {
        return myDatabase.bookMarkDao();
    }

    CdnWebService provideCdnWebService(final Retrofit retrofit) {
        return retrofit.create(CdnWebService.class);
    }

    CdnDao provideCdnDao(MyDatabase myDatabase) {
        return myDatabase.cdnDao();
    }

    DeviceService provideDeviceService(final Retrofit retrofit) {
        return retrofit.create(DeviceService.class);
    }

    WebService provideWebService(final Retrofit retrofit) {
        return retrofit.create(WebService.class);
    }


    CfgMenuApi provideCfgMenuApi(final Retrofit retrofit) {
        return retrofit.create(CfgMenuApi.class);
    }

    ChannelApi provideChannelApi(final Retrofit retrofit) {
        return retrofit.create(ChannelApi.class);
    }

    DetailApi provideDetailApi(final Retrofit retrofit) {
        return retrofit.create(DetailApi.class);
    }

    ConfigApi provideConfigApi(final Retrofit retrofit) {
        return retrofit.create(ConfigApi.class);
    }

    HzTokenApi provideHzTokenApi(final Retrofit retrofit) {
        return retrofit.create(HzTokenApi.class);
    }

    AudioSubtitleDao provideAudioSubtitleDao(MyDatabase myDatabase) {
        return myDatabase.audioSubtitleDao();
    }

    CommonValuesDao provideCommonValuesDao(MyDatabase myDatabase) {
        return myDatabase.commonValuesDao();
    }

    CommonValuesQueryDao provideCommonValuesQueryDao(MyDatabase myDatabase) {
        return myDatabase.commonValuesQueryDao();
    }

    CfgMenuDao provideCfgMenuDao(MyDatabase myDatabase) {
        return myDatabase.cfgMenuDao();
    }

    CarouselDao provideCarouselDao(MyDatabase myDatabase) {
        return myDatabase.carouselDao();
    }

    WatermarkDao provideWatermarkDao(MyDatabase myDatabase) {
        return myDatabase.watermarkDao();
    }

    /**
     * ConfigRepository comes straight from MyDatabase like the DAOs; provideDownloadDataSource
     * consumes it.
     */
    ConfigRepository provideConfigRepository(MyDatabase myDatabase) {
        return myDatabase.configRepository();
    }

    SettingsDao provideSettingsDao(MyDatabase myDatabase) {
        return myDatabase.settingsDao();
    }

    OfflineDao provideOfflineDao(MyDatabase myDatabase) {
        return myDatabase.offlineDao();
    }

    FavouriteDao provideFavouriteDao(MyDatabase myDatabase) {
        return myDatabase.favouriteDao();
    }

    DeviceIdDao provideDeviceIdDao(MyDatabase myDatabase) {
        return myDatabase.deviceIdDao();
    }


    InitDataDao provideInitDataDao(MyDatabase myDatabase) {
        return myDatabase.initDataDao();
    }

    TagDao provideTagDao(MyDatabase database) {
        return database.tagDao();
    }


    UserStore provideUserStore(MyDatabase myDatabase) {
        return myDatabase.userStore();
    }

    TokenApi provideTokenApi(final Retrofit retrofit) {
        return retrofit.create(TokenApi.class);
    }

    SsoApi provideSsoApi(final Retrofit retrofit) {
        return retrofit.create(SsoApi.class);
    }

    AuthApi provideAuthApi(final Retrofit retrofit) {
        return retrofit.create(AuthApi.class);
    }

    CounterApi provideCounterApi(final Retrofit retrofit) {
        return retrofit.create(CounterApi.class);
    }

    VoucherApi provideVoucherApi(final Retrofit retrofit) {
        return retrofit.create(VoucherApi.class);
    }

    AutologinApi provideAutologinApi(final Retrofit retrofit) {
        return retrofit.create(AutologinApi.class);
    }

    InitDataApi provideInitDataApi(final Retrofit retrofit) {
        return retrofit.create(InitDataApi.class);
    }

    SessionApi provideSessionApi(final Retrofit retrofit) {
        return retrofit.create(SessionApi.class);
    }

    SessionStore provideSessionStore(MyDatabase myDatabase) {
        return myDatabase.sessionStore();
    }

    UserDataDao provideUserDataDao(MyDatabase myDatabase) {
        return myDatabase.userDataDao();
    }


    IptvApi provideIptvApi(final Retrofit retrofit) {
        return retrofit.create(IptvApi.class);
    }

    AutologinDao provideAutologinDao(MyDatabase myDatabase) {
        return myDatabase.autologinDao();
    }

    /**
     * A new CompositeDisposable on each call; whoever receives it owns disposing the subscriptions
     * added to it.
     */
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    /**
     * Every call creates a new Logger.Sink and plants it in Timber as well as returning it.
     */
    public Logger.Sink provideLogTree() {

        Logger.Sink tree = new Logger.Sink();

        // Planting adds the sink to Timber's forest, so a second call adds a second sink and each
        // log line then reaches both.
        timber.log.Timber.plant(tree);

        return tree;

    }

    SessionIdDao provideSessionIdDao(MyDatabase myDatabase) {
        return myDatabase.sessionIdDao();
    }


    DownloadDao provideDownloadDao(MyDatabase myDatabase) {
        return myDatabase.downloadDao();
    }


    DownloadWebService provideDownloadWebService(final Retrofit retrofit) {
        return retrofit.create(DownloadWebService.class);
    }


    /**
     * Many providers below take SdDao, several under the parameter name sessionIdDao; SessionIdDao
     * from provideSessionIdDao is a separate type.
     */
    SdDao provideSdDao(MyDatabase myDatabase) {
        return myDatabase.sdDao();
    }


    ScheduledSeasonDao provideScheduledSeasonDao(MyDatabase myDatabase) {
        return myDatabase.scheduledSeasonDao();
    }


    SearcherResultsDao provideSearcherResultsDao(MyDatabase myDatabase) {
        return myDatabase.searcherResultsDao();
    }

    SeasonDao provideSeasonDao(MyDatabase myDatabase) {
        return myDatabase.seasonDao();
    }

    StbMetadataDao provideStbMetadataDao(MyDatabase myDatabase) {
        return myDatabase.stbMetadataDao();
    }


    /**
     * Returns RootChecker as the TokenSource, built over the RootDetector from
     * provideContextHolder.
     */
    TokenSource provideTokenSource(RootDetector contextHolder) {
        return new RootChecker(contextHolder);
    }

    SsoAuthRepository provideSsoAuthRepository(SdDao sessionIdDao,
                                               SsoApi ssoApi, DeviceIdDao deviceIdDao) {
        return new SsoAuthRepository(sessionIdDao, ssoApi, deviceIdDao);
    }


    CastPlaybackApi provideCastApi(final Retrofit retrofit) {
        return retrofit.create(CastPlaybackApi.class);
    }


    RightsEvaluator provideRightsEvaluator(InitDataDao initDataDao) {
        return new RightsEvaluator(initDataDao);
    }

    DashManifestParser provideDashManifestParser() {
        return new DashManifestParser();
    }


    ProfileDao provideProfileDao(MyDatabase database) {
        return database.profileDao();
    }

    ProfileApi provideProfileApi(final Retrofit retrofit) {
        return retrofit.create(ProfileApi.class);
    }

    AppPreferences provideAppPreferences(Application application) {
        return new AppPreferences(application);
    }


    /**
     * Hands out CatalogRepositoryImpl under the CatalogRepository interface, so callers depend
     * only on the interface.
     */
    CatalogRepository provideCatalogRepository(ChannelApi channelApi, CarouselDao carouselDao, SessionStore sessionStore, BookMarkDao bookMarkDao, SearcherResultsDao searcherResultsDao, SdDao sdDao, AppPreferences appPreferences, Executor executor) {
        return new CatalogRepositoryImpl(channelApi, carouselDao, sessionStore, bookMarkDao, searcherResultsDao, sdDao, appPreferences, executor);
    }

    WatermarkRepository provideWatermarkRepository(WatermarkApi accountApi, WatermarkDao watermarkDao, SdDao sdDao) {
        return new WatermarkRepository(accountApi, watermarkDao, sdDao);
    }


    /**
     * Takes the output of provideRecordingRepository, so a RecordingRepository has to exist before
     * bookmarks can be built; the same holds for favourites.
     */
    BookMarkingRepository provideBookMarkingRepository(BookmarkApi bookmarkApi, SdDao sessionId, BookMarkDao bookMarkDao, SessionStore sessionStore, Executor executor, TagDao tagDao, ProfileRepository profileRepository, RecordingRepository recordingRepository) {
        return new BookMarkingRepository(bookmarkApi, sessionId, bookMarkDao, sessionStore, executor, tagDao, profileRepository, recordingRepository);
    }

    FavouriteRepository provideFavouriteRepository(FavouriteService favouriteService, ProfileRepository profileRepository, RecordingRepository recordingRepository, FavouriteDao favouriteDao, SdDao sessionIdDao, SessionStore sessionStore, Executor executor) {
        return new FavouriteRepository(favouriteService, profileRepository, recordingRepository, favouriteDao, sessionIdDao, sessionStore, executor);
    }

    RecordingRepository provideRecordingRepository(RecordingWebService recordingWebService, RecordingDao recordingDao, SdDao sdDao, SessionStore sessionStore, ScheduledSeasonDao scheduledSeasonDao, Executor executor) {
        return new RecordingRepository(recordingWebService, recordingDao, sdDao, sessionStore, scheduledSeasonDao, executor);
    }


    /**
     * Returns InitDataProvider, backed by InitDataLoader.
     */
    InitDataProvider provideInitDataProvider(Executor executor, CommonValuesDao commonValuesDao, InitDataRepository initDataRepository, LoginManager loginManager, InitDataDao initDataDao) {
        return new InitDataLoader(executor, commonValuesDao, initDataRepository, loginManager, initDataDao);
    }


    DownloadsRepository provideDownloadsRepository(TagDao tagDao, SessionStore sessionStore, Executor executor, DownloadsWebService downloadsWebService, SdDao sessionIdDao) {

        return new DownloadsRepository(tagDao, sessionStore, executor, downloadsWebService, sessionIdDao);
    }

    /**
     * Parameters arrive web service first, but the constructor takes downloadDao first and
     * downloadWebService last; since each position has a distinct type, a mix-up fails to compile.
     */
    DownloadDataSource provideDownloadDataSource(DownloadWebService downloadWebService, ConfigRepository configRepository, SessionStore sessionStore, UserDataDao userDataDao, DownloadDao downloadDao){
        return new DownloadDataSource(downloadDao, configRepository, sessionStore, userDataDao,  downloadWebService);
    }

    /**
     * Wraps the data source; provideDownloadManagerListener takes the resulting repository.
     */
    DownloadRepository provideDownloadRepositoryImpl(DownloadDataSource downloadDataSource){
        return new DownloadRepository(downloadDataSource);
    }

    /**
     * Returns DownloadManagerListener, added as the download manager's listener.
     */
    DownloadManagerListener provideDownloadManagerListener(DownloadRepository downloadRepository, SettingsRepository  settingsProvider, DashManifestParser dashManifestParser, ServiceDirectoryRepository serviceDirectoryRepository){

        DownloadManagerListener listener = new DownloadManagerListener(downloadRepository, settingsProvider, dashManifestParser, serviceDirectoryRepository);
        // Providing has a side effect: each call creates one more listener and registers it on the
        // manager returned by DownloadUtils.getDownloadManager().
        DownloadUtils.getDownloadManager().addListener(listener);
        return listener;
    }

    /**
     * Static providers like this one need no AppModule instance to be called.
     */
    static LiveEventCache provideLiveEventCache() {
        return new LiveEventCache();
    }

    /**
     * Cross-fade is enabled for every build.
     */
    static DrawableCrossFadeFactory provideDrawableCrossFadeFactory() {
        return new DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true)
                .build();
    }

    /**
     * Returns the image transition options, created from the shared cross-fade factory.
     */
    static DrawableTransitionOptions provideDrawableTransitionOptions(DrawableCrossFadeFactory crossFadeFactory) {
        return DrawableTransitionOptions.with(crossFadeFactory);
    }


}
