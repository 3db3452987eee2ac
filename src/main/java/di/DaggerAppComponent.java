package di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.api2.ApiClient;
import app.api2.BookmarkApi;
import app.api2.CfgMenuApi;
import app.api2.CounterApi;
import app.api2.DeviceService;
import app.api2.DownloadWebService;
import app.api2.FavouriteService;
import app.api2.InitDataApi;
import app.api2.IptvApi;
import app.api2.RecordingWebService;
import app.api2.SsoApi;
import app.api2.TelemetryApi;
import app.api2.TokenApi;
import app.api2.VoucherApi;
import app.api2.WebService;
import app.auth.AuthorizationBuilder;
import app.auth.SignatureRequestBuilderFactory;
import app.auth.SignatureRequestBuilder;
import actiondetail.ActionDetailFragment;
import actiondetail.ActionDetailViewModel;
import app.content.ContentsViewModel;
import app.content.ContentsViewModel_Factory;
import app.content.DetailViewModel;
import app.content.DetailViewModel_Factory;
import app.content.MapViewModelFactory;
import app.content.MapViewModelFactoryProvider;
import app.content.SeasonsViewModel;
import app.content.SeasonsViewModelFactory;
import app.content2.EpisodesFragment;
import app.content2.FieldInjector;
import app.di.ActionDetailInjector;
import app.content.SelectionViewModel;
import app.content.SelectionViewModelFactory;
import app.database.BookMarkDao;
import app.database.CarouselDao;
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
import app.database.SessionStore;
import app.database.SettingsDao;
import app.database.TagDao;
import app.database.UserDataDao;
import app.database.UserStore;
import app.di.AppModule;
import app.di.AuthenticatorProvider;
import app.di.BookMarkDaoFactory;
import app.di.BookMarkingRepositoryFactory;
import app.di.BookmarkApiFactory;
import app.di.ProfileDaoFactory;
import app.di.CacheFactory;
import app.di.AuthorizationBuilderFactory;
import app.di.ChannelCacheDaoFactory;
import app.di.ChannelDaoFactory;
import app.di.DownloadWebServiceFactory;
import app.di.ClientFactory;
import app.di.DownloadManagerListenerFactory;
import app.di.ConfigFactory;
import app.di.ConfigRepositoryFactory;
import app.di.ConfigStoreFactory;
import app.di.ControllerFactory;
import app.di.UserDataDaoFactory;
import app.di.DeviceIdDaoFactory;
import app.di.DatabaseFactory;
import app.di.InitDataDaoFactory;
import app.di.SessionStoreFactory;
import app.di.ProvideSettingsDaoFactory;
import app.di.DeviceDaoFactory;
import app.di.ExecutorFactory;
import app.di.RecordingDaoFactory;
import app.di.GsonFactory;
import app.di.DownloadDaoFactory;
import app.di.HomeInjector;
import app.di.HttpClientFactory;
import app.di.InitDataProviderFactory;
import app.di.InterceptorFactory;
import app.di.SignatureInterceptorFactory;
import app.di.UserStoreFactory;
import app.di.NetworkModule;
import app.di.NetworkReceiverSubcomponent;
import app.di.PlaybackDaoFactory;
import app.di.RecordingRepositoryFactory;
import app.di.WebServiceFactory;
import app.di.TokenApiFactory;
import app.di.ProfileStoreFactory;
import app.di.ProgramDaoFactory;
import app.di.OfflineDaoFactory;
import app.di.ProvideLogTreeFactory;
import app.di.ProvideDashManifestParserFactory;
import app.di.DownloadDataSourceFactory;
import app.di.ProvideSsoApiFactory;
import app.di.RemoteModule;
import app.di.RepositoryFactory;
import app.di.FavouriteRepositoryFactory;
import app.di.RepositoryProvider;
import app.di.RetrofitFactory;
import app.di.RightsEvaluatorFactory;
import app.di.RecordingWebServiceFactory;
import app.di.SdDaoFactory;
import app.di.SdkModule;
import app.di.SessionDaoFactory;
import app.di.InitDataApiFactory;
import app.di.SearcherResultsDaoFactory;
import app.di.VoucherApiFactory;
import app.di.SplashFragmentSubcomponent;
import app.di.ItemDetailFragmentSubcomponent;
import app.di.HandlerFactory;
import app.di.HomeFragmentSubcomponent;
import app.di.LoginFragmentSubcomponent;
import app.di.ReceiverSubcomponent;
import app.di.TvViewSubcomponent;
import app.di.ModulesFragmentBinding;
import app.di.CollectionInjector;
import app.di.SearcherFragmentSubcomponent;
import app.di.ProfilesInjector;
import app.di.ProfilePinFragmentInjector;
import app.di.STBExpandedControllerInjector;
import app.di.ProfileStateHolderFactory;
import app.di.DrawableCrossFadeFactoryFactory;
import app.di.ToolsProviderFactory;
import app.di.IncidenceModeFragmentSubcomponent;
import app.di.CastChooserInjector;
import app.cast2.CastChooserDialogBinder;
import app.cast2.CastChooserDialogFragment;
import app.di.SsoAuthRepositoryFactory;
import app.di.DownloadsRepositoryFactory;
import app.di.UserDaoFactory;
import app.di.TagDaoFactory;
import app.di.AdsControllerFactory;
import app.di.ApiFactory;
import app.di.ApiModuleProvider;
import app.di.CompositeDisposableFactory;
import app.di.AuthStoreFactory;
import app.di.DeviceServiceFactory;
import app.download.DownloadDataSource;
import app.download.DownloadRepository;
import app.downloads.DownloadsViewModelFactory;
import app.downloads.DownloadsViewModel;
import app.drm.license.DownloadManagerListener;
import app.factory.ModulesViewModelFactory;
import app.factory.ModulesViewModel;
import app.factory.TabModuleViewModel;
import app.factory.TabModuleViewModelFactory;
import app.home.BaseFragmentInjector;
import app.home.HomeViewModel;
import app.home.PartnerLinksViewModel;
import app.home.PartnerLinksViewModelFactory;
import app.navigation2.PromoActionHandler;
import app.search.SearcherViewModelFactory;
import app.home.HomeViewModelFactory;
import app.injection.AppComponent;
import app.injection.SubComponent;
import app.network.NetworkReceiverBinder;
import app.network.NetworkReceiverFactory;
import app.notifications.PushNotificationManager;
import app.pixel.PixelTracker;
import app.pixel.PixelView;
import app.pixel.SessionInjector;
import app.repository.AuthRepository;
import app.repository.SessionState;
import app.repository.SessionStateFactory;
import app.repository.BoBDeviceDiscovery;
import app.repository.BookMarkingRepository;
import app.repository.CatalogRepository;
import app.repository.CfgMenuRepository;
import app.repository.CommonValuesFacade;
import app.repository.CommonValuesFacadeFactory;
import app.repository.ContentListRepository;
import app.similar.SimilarFragment;
import app.similar.SimilarFragmentInjector;
import app.repository.DashManifestParser;
import app.repository.DownloadsRepository;
import app.repository.FavouriteRepository;
import app.repository.IncidentService;
import app.repository.IncidentServiceFactory;
import app.repository.InitDataRepository;
import app.repository.OfflineService;
import app.repository.OfflineServiceFactory;
import app.repository.ProfileRepository;
import app.repository.RecordingRepository;
import app.repository.RightsEvaluator;
import app.repository.RootChecker;
import app.repository.RootCheckerFactory;
import app.repository.SeasonRepository;
import app.repository.SeasonRepositoryFactory;
import app.repository.ServiceDirectoryRepository;
import app.repository.SettingsReader;
import app.repository.SettingsReaderFactory;
import app.repository.SettingsRepository;
import app.repository.SettingsRepositoryFactory;
import app.repository.SignatureUpdater;
import app.repository.SsoAuthRepository;
import app.repository.StbDiscovery;
import app.repository.TrackingSeriesRepo;
import app.repository.VersionControlRepository;
import app.repository.VoucherService;
import app.startup.TabletModeControllerFactory;
import app.startup.LoginManagerFactory;
import app.startup.ContentUseCase;
import app.startup.InitDataProvider;
import app.startup.LoginManager;
import app.startup.ContentUseCaseFactory;
import app.startup.TabletModeController;
import app.tabs.PayloadBuilder;
import app.util.AppPreferences;
import app.viewmodel.MainViewModel;
import app.viewmodel.MainViewModelFactory;

import app.cast.StbMediaRouteProvider;
import app.cast.StbMediaRouteProviderFactory;
import app.di.BobRouteProvider;
import app.di.CastApiFactory;
import app.network.ResponseBodyApi;
import app.repository.DialDiscoveryFactory;
import app.repository.BobCastClient;
import app.repository.DialDiscovery;
import app.repository.ContentRepository;
import app.repository.HomeZoneService;
import app.repository.StbRemoteClient;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.gms.cast.framework.CastContext;

import com.callarix.android.App;
import com.callarix.android.AppInjector;
import com.callarix.android.BaseActivityInjector;
import com.callarix.android.models.database.MyDatabase;
import com.callarix.android.network.NetworkReceiver;
import com.callarix.android.views.HomeActivity;
import com.callarix.android.views.HomeActivityInjector;
import com.callarix.android.views.cast.stb.STBExpandedControllerActivity;
import com.callarix.android.views.cast.chrome.CastExpandedControllerActivity;
import com.callarix.android.views.cast.chrome.CastExpandedControllerInjector;
import app.di.CastExpandedInjector;
import com.callarix.android.views.collection.CollectionFragment;
import com.callarix.android.views.collection.CollectionViewModel;
import com.callarix.android.views.collection.CollectionViewModel_Factory;
import com.callarix.android.views.detail.DetailFragment;
import com.callarix.android.views.detail.DetailFragmentInjector;
import com.callarix.android.views.detail.itemdetail.ItemDetailFieldSetters;
import com.callarix.android.views.detail.itemdetail.ItemDetailFragment;
import com.callarix.android.views.incidencemode.IncidenceModeFragment;
import com.callarix.android.views.login.views.login.LoginFragment;
import com.callarix.android.views.login.views.login.LoginFragmentInjector;
import com.callarix.android.views.modules.ModulesFragment;
import com.callarix.android.views.modules.ModulesFragmentInjector;
import com.callarix.android.views.home.HomeFragment;
import com.callarix.android.views.home.HomeFragmentSetters;
import catalog.viewmodel.CatalogViewModel;
import com.callarix.android.views.profiles.views.profileIdentification.ProfilePinFragment;
import com.callarix.android.views.profiles.views.profiles.ProfilesFragment;
import com.callarix.android.views.searcher.SearcherFragment;
import com.callarix.android.views.searcher.SearcherViewModel;
import com.callarix.android.views.searcher.ViewModelFactoryInjector;
import com.callarix.android.views.splash.SplashFragment;
import com.callarix.android.views.splash.SplashFragmentInjector;
import com.callarix.android.views.splash.SplashInjector;
import com.callarix.android.views.splash.SplashViewModel;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;

import device.viewmodel.RemotePlayerViewModel;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import es.belbefen.yomvi.MockDateConverter;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import rootdetection.RootDetector;

import logging.Logger;

import profiles.ProfilesViewModel;

import stb.status.StbExpandedControllerFieldSetter;

import viewmodel.ProfileModifyViewModel;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import app.di.OfflineFragmentBinding;
import app.viewmodel.flag.FlagViewModel;
import com.callarix.android.views.downloads.newArch.DownloadFragment;
import com.callarix.android.views.offline.views.OfflineFragment;
import com.callarix.android.views.offline.views.OfflineFragmentInjector;

// --- account ---
import app.content.ContentViewModel;
import app.content.ContentViewModelFactory;
import app.di.AutoLoginAKFragmentBinding;
import app.di.LoginErrorFragmentSubcomponent;
import app.di.LoginForgottenDataFragmentSubcomponent;
import app.di.LoginMultiOffersFragmentBinding;
import app.di.LoginVoucherFragmentSubcomponent;
import app.di.LoginVoucherInfoFragmentSubcomponent;
import app.di.ProfileCreateFragmentBinding;
import app.di.ProfileEditInjector;
import app.di.RememberAKFragmentInjector;
import app.login2.LoadingViewModel;
import app.login2.LoadingViewModelFactory;
import app.profiles.ProfileEditionViewModel;
import app.profiles.edit.ProfileEditFragmentInjector;
import app.ui.profile.ProfileCreateInjector;
import app.ui.profile.ProfileCreateViewModelFactory;
import com.callarix.android.views.login.views.login.AutoLoginAKFragment;
import com.callarix.android.views.login.views.login.AutoLoginAKFragmentInjector;
import com.callarix.android.views.login.views.login.RememberAKFragment;
import com.callarix.android.views.login.views.loginError.LoginErrorFragment;
import com.callarix.android.views.login.views.loginError.LoginErrorFragmentInjector;
import com.callarix.android.views.login.views.loginForgottenData.ForgottenDataFragment;
import com.callarix.android.views.login.views.loginForgottenData.ForgottenDataFragmentInjector;
import com.callarix.android.views.login.views.loginForgottenData.ForgottenDataViewModel;
import com.callarix.android.views.login.views.loginForgottenData.ForgottenDataViewModelFactory;
import com.callarix.android.views.login.views.loginMultiOffers.LoginMultiOffersFragment;
import com.callarix.android.views.login.views.loginMultiOffers.LoginMultiOffersFragmentInjector;
import com.callarix.android.views.login.views.loginVoucher.LoginVoucherFragment;
import com.callarix.android.views.login.views.loginVoucher.LoginVoucherFragmentInjector;
import com.callarix.android.views.login.views.loginVoucher.LoginVoucherInfoFragment;
import com.callarix.android.views.login.views.loginVoucher.LoginVoucherInfoFragmentInjector;
import com.callarix.android.views.profiles.views.profileCreate.ProfileCreateFragment;
import com.callarix.android.views.profiles.views.profileEdit.ProfileEditFragment;
import login.LoginViewModel;
import login.LoginViewModelFactory;
import profile.ProfileCreateViewModel;

// --- aura ---
import app.aura.AuraFragmentInjector;
import app.aura.AuraViewModelFactory;
import app.aura.AuraViewModel;
import app.di.ApiProvider;
import app.di.AuraFragmentBinding;
import app.di.AuraServiceFactory;
import app.repository.AuraService;
import app.startup.AuraController;
import app.startup.AuraControllerFactory;
import com.callarix.android.views.aura.AuraFragment;

/**
 * The application component, written by hand in the form Dagger generates (the app's @Component,
 * @Module and @ContributesAndroidInjector sources are gone, so nothing can generate it). It wires
 * the module factories of app/di and the factories and members injectors kept next to their
 * classes. Objects that hold state for the whole process (database, network stack, repositories,
 * managers) are single instances; view models are built anew for each ViewModelProvider request.
 * Only the bindings that the program's start and its first screens reach are here.
 */
public final class DaggerAppComponent implements AppComponent {
    private final AppModule appModule;

    private final NetworkModule networkModule;

    private final RemoteModule remoteModule;

    private final SdkModule sdkModule;

    private final Application application;

    private Provider<Application> applicationProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<MyDatabase> myDatabaseProvider;

    private Provider<Executor> executorProvider;

    private Provider<Gson> gsonProvider;

    private Provider<SdDao> sdDaoProvider;

    private Provider<SessionStore> sessionStoreProvider;

    private Provider<CommonValuesDao> commonValuesDaoProvider;

    private Provider<CommonValuesQueryDao> commonValuesQueryDaoProvider;

    private Provider<InitDataDao> initDataDaoProvider;

    private Provider<DeviceIdDao> deviceIdDaoProvider;

    private Provider<OfflineDao> offlineDaoProvider;

    private Provider<SettingsDao> settingsDaoProvider;

    private Provider<CfgMenuDao> cfgMenuDaoProvider;

    private Provider<ProfileDao> profileDaoProvider;

    private Provider<RecordingDao> recordingDaoProvider;

    private Provider<ScheduledSeasonDao> scheduledSeasonDaoProvider;

    private Provider<FavouriteDao> favouriteDaoProvider;

    private Provider<BookMarkDao> bookMarkDaoProvider;

    private Provider<UserStore> userStoreProvider;

    private Provider<ConfigRepository> configRepositoryProvider;

    private Provider<CarouselDao> carouselDaoProvider;

    private Provider<SearcherResultsDao> searcherResultsDaoProvider;

    private Provider<SeasonDao> seasonDaoProvider;

    private Provider<TagDao> tagDaoProvider;

    private Provider<UserDataDao> userDataDaoProvider;

    private Provider<DownloadDao> downloadDaoProvider;

    private Provider<Cache> cacheProvider;

    private Provider<SignatureRequestBuilder> signatureRequestBuilderProvider;

    private Provider<AuthorizationBuilder> authorizationBuilderProvider;

    private Provider<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider;

    private Provider<InitDataRepository> initDataRepositoryProvider;

    private Provider<PixelTracker.PixelTrackerBuilder> pixelTrackerBuilderProvider;

    private Provider<app.net2.SignatureInterceptor> signatureInterceptorProvider;

    private Provider<Authenticator> authenticatorProvider;

    private Provider<Interceptor> pixelInterceptorProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<ApiClient> apiClientProvider;

    private Provider<CfgMenuApi> cfgMenuApiProvider;

    private Provider<InitDataApi> initDataApiProvider;

    private Provider<TokenApi> tokenApiProvider;

    private Provider<SsoApi> ssoApiProvider;

    private Provider<BookmarkApi> bookmarkApiProvider;

    private Provider<RecordingWebService> recordingWebServiceProvider;

    private Provider<FavouriteService> favouriteServiceProvider;

    private Provider<WebService> webServiceProvider;

    private Provider<CounterApi> counterApiProvider;

    private Provider<VoucherApi> voucherApiProvider;

    private Provider<IptvApi> iptvApiProvider;

    private Provider<DeviceService> deviceServiceProvider;

    private Provider<DownloadWebService> downloadWebServiceProvider;

    private Provider<TelemetryApi> telemetryApiProvider;

    private Provider<app.network.VersionControlApi> versionControlApiProvider;

    private Provider<PushNotificationManager> pushNotificationManagerProvider;

    private Provider<CastContext> adsControllerProvider;

    private Provider<ContentRepository> contentRepositoryProvider;

    private Provider<StbRemoteClient> stbRemoteClientProvider;

    private Provider<HomeZoneService> homeZoneServiceProvider;

    private Provider<StbMediaRouteProvider> stbMediaRouteProviderProvider;

    private Provider<DialDiscovery> dialDiscoveryProvider;

    private Provider<BobCastClient> bobCastClientProvider;

    private Provider<BobRouteProvider> bobRouteProviderProvider;

    private Provider<DownloadDataSource> downloadDataSourceProvider;

    private Provider<DownloadRepository> downloadRepositoryProvider;

    private Provider<SessionState> sessionStateProvider;

    private Provider<AuthRepository> authRepositoryProvider;

    private Provider<SsoAuthRepository> ssoAuthRepositoryProvider;

    private Provider<CfgMenuRepository> cfgMenuRepositoryProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<RecordingRepository> recordingRepositoryProvider;

    private Provider<BookMarkingRepository> bookMarkingRepositoryProvider;

    private Provider<FavouriteRepository> favouriteRepositoryProvider;

    private Provider<SettingsRepository> settingsRepositoryProvider;

    private Provider<SettingsReader> settingsReaderProvider;

    private Provider<CommonValuesFacade> commonValuesFacadeProvider;

    private Provider<OfflineService> offlineServiceProvider;

    private Provider<IncidentService> incidentServiceProvider;

    private Provider<VoucherService> voucherServiceProvider;

    private Provider<RootChecker> rootCheckerProvider;

    private Provider<SignatureUpdater> signatureUpdaterProvider;

    private Provider<VersionControlRepository> versionControlRepositoryProvider;

    private Provider<StbDiscovery> stbDiscoveryProvider;

    private Provider<BoBDeviceDiscovery> boBDeviceDiscoveryProvider;

    private Provider<TrackingSeriesRepo> trackingSeriesRepoProvider;

    private Provider<CatalogRepository> catalogRepositoryProvider;

    private Provider<SeasonRepository> seasonRepositoryProvider;

    private Provider<RightsEvaluator> rightsEvaluatorProvider;

    private Provider<DownloadsRepository> downloadsRepositoryProvider;

    private Provider<DashManifestParser> dashManifestParserProvider;

    private Provider<DownloadManagerListener> downloadManagerListenerProvider;

    private Provider<LoginManager> loginManagerProvider;

    private Provider<InitDataProvider> initDataProvider;

    private Provider<TabletModeController> tabletModeControllerProvider;

    private Provider<ContentListRepository> contentListRepositoryProvider;

    private Provider<ContentUseCase> contentUseCaseProvider;

    private Provider<TabModuleViewModel> tabModuleViewModelProvider;

    private Provider<DrawableTransitionOptions> transitionOptionsProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<DownloadsViewModel> downloadsViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<ModulesViewModel> modulesViewModelProvider;

    private Provider<CollectionViewModel> collectionViewModelProvider;

    private Provider<PartnerLinksViewModel> partnerLinksViewModelProvider;

    private Provider<SearcherViewModel> searcherViewModelProvider;

    private Provider<ProfilesViewModel> profilesViewModelProvider;

    private Provider<ProfileModifyViewModel> profileModifyViewModelProvider;

    private Provider<RemotePlayerViewModel> remotePlayerViewModelProvider;
    private Provider<app.player.PlayerViewModel> castPlayerViewModelProvider;

    private Provider<DetailViewModel> detailViewModelProvider;

    private Provider<SelectionViewModel> selectionViewModelProvider;

    private Provider<ContentsViewModel> contentsViewModelProvider;

    private Provider<SeasonsViewModel> seasonsViewModelProvider;

    private Provider<ActionDetailViewModel> actionDetailViewModelProvider;

    private Provider<CatalogViewModel> catalogViewModelProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

    private Provider<MapViewModelFactory> mapViewModelFactoryProvider;

    private Provider<NetworkReceiverSubcomponent.Builder> networkReceiverSubcomponentFactoryProvider;

    private Provider<HomeInjector.Builder> homeInjectorFactoryProvider;

    private Provider<SplashFragmentSubcomponent.Builder> splashFragmentSubcomponentFactoryProvider;

    private Provider<IncidenceModeFragmentSubcomponent.Builder> incidenceModeFragmentSubcomponentFactoryProvider;

    private Provider<CastChooserInjector.Builder> castChooserInjectorFactoryProvider;

    private Provider<LoginFragmentSubcomponent.Builder> loginFragmentSubcomponentFactoryProvider;

    private Provider<ModulesFragmentBinding.Builder> modulesFragmentBindingFactoryProvider;

    private Provider<HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentFactoryProvider;

    private Provider<CollectionInjector.Builder> collectionInjectorFactoryProvider;

    private Provider<SearcherFragmentSubcomponent.Builder> searcherFragmentSubcomponentFactoryProvider;

    private Provider<ProfilesInjector.Builder> profilesInjectorFactoryProvider;

    private Provider<ProfilePinFragmentInjector.Builder> profilePinFragmentInjectorFactoryProvider;

    private Provider<STBExpandedControllerInjector.Builder> sTBExpandedControllerInjectorFactoryProvider;
    private Provider<CastExpandedInjector.Builder> castExpandedInjectorFactoryProvider;

    private Provider<app.di.DetailFragmentInjector.Builder> detailFragmentInjectorFactoryProvider;

    private Provider<ItemDetailFragmentSubcomponent.Builder> itemDetailFragmentSubcomponentFactoryProvider;

    private Provider<TvViewSubcomponent.Builder> tvViewSubcomponentFactoryProvider;

    private Provider<ReceiverSubcomponent.Builder> receiverSubcomponentFactoryProvider;

    private Provider<ActionDetailInjector.Builder> actionDetailInjectorFactoryProvider;

    // --- downloads ---
    private Provider<FlagViewModel> flagViewModelProvider;

    private Provider<app.di.DownloadFragmentInjector.Builder> downloadFragmentInjectorFactoryProvider;

    private Provider<OfflineFragmentBinding.Builder> offlineFragmentBindingFactoryProvider;

    // --- account ---
    private Provider<ContentViewModel> contentViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<LoadingViewModel> loadingViewModelProvider;

    private Provider<ForgottenDataViewModel> forgottenDataViewModelProvider;

    private Provider<ProfileCreateViewModel> profileCreateViewModelProvider;

    private Provider<ProfileEditionViewModel> profileEditionViewModelProvider;

    private Provider<AutoLoginAKFragmentBinding.Builder> autoLoginAKFragmentBindingFactoryProvider;

    private Provider<RememberAKFragmentInjector.Builder> rememberAKFragmentInjectorFactoryProvider;

    private Provider<LoginErrorFragmentSubcomponent.Builder> loginErrorFragmentSubcomponentFactoryProvider;

    private Provider<LoginForgottenDataFragmentSubcomponent.Builder> loginForgottenDataFragmentSubcomponentFactoryProvider;

    private Provider<LoginMultiOffersFragmentBinding.Builder> loginMultiOffersFragmentBindingFactoryProvider;

    private Provider<LoginVoucherFragmentSubcomponent.Builder> loginVoucherFragmentSubcomponentFactoryProvider;

    private Provider<LoginVoucherInfoFragmentSubcomponent.Builder> loginVoucherInfoFragmentSubcomponentFactoryProvider;

    private Provider<ProfileCreateFragmentBinding.Builder> profileCreateFragmentBindingFactoryProvider;

    private Provider<ProfileEditInjector.Builder> profileEditInjectorFactoryProvider;

    // --- epg ---
    private Provider<app.epg.LiveEventCache> liveEventCacheProvider;

    private Provider<app.repository.EpgCoroutineRepository> epgCoroutineRepositoryProvider;

    private Provider<app.repository.EpgRepository> epgRepositoryProvider;

    private Provider<app.epg.EpgViewModel> epgViewModelProvider;

    private Provider<app.epg.EpgGridViewModel> epgGridViewModelProvider;

    private Provider<app.di.EpgFragmentSubcomponent.Builder> epgFragmentSubcomponentFactoryProvider;

    private Provider<app.di.EpgGridFragmentSubcomponent.Builder> epgGridFragmentSubcomponentFactoryProvider;
    // --- epg end ---

    // --- player ---
    private final app.di.PlayerModule playerModule = new app.di.PlayerModule();

    private Provider<app.api2.SessionApi> playerSessionApiProvider;

    private Provider<app.repository.PlaybackRepository> playbackRepositoryProvider;

    private Provider<app.repository.SessionRepository> sessionRepositoryProvider;

    private Provider<app.repository.AdInfoRepository> adInfoRepositoryProvider;

    private Provider<app.repository.WatermarkRepository> watermarkRepositoryProvider;

    private Provider<app.repository.YouboraManager> youboraManagerProvider;

    private Provider<app.repository.CdnTokenManager> cdnTokenManagerProvider;

    private Provider<app.repository.AudioSubtitleVodRepository> audioSubtitleVodRepositoryProvider;

    private Provider<app.repository.AudioSubtitleLiveRepository> audioSubtitleLiveRepositoryProvider;

    private Provider<app.repository.EpgRepository> playerEpgRepositoryProvider;

    private Provider<app.repository.StreamUrlBuilder> streamUrlBuilderProvider;

    private Provider<player.PlaybackViewModel> playbackViewModelProvider;

    private Provider<player.LiveEventsViewModel> liveEventsViewModelProvider;

    private Provider<app.home.WatermarkViewModel> watermarkViewModelProvider;

    private Provider<app.di.PlayerInjector.Builder> playerInjectorFactoryProvider;

    private Provider<app.di.VideoViewVodFragmentSubcomponent.Builder> videoViewVodFragmentSubcomponentFactoryProvider;

    private Provider<app.di.VideoViewLiveFragmentSubcomponent.Builder> videoViewLiveFragmentSubcomponentFactoryProvider;
    // --- end player ---

    // --- browse ---
    private Provider<app.home2.MainViewModel> menuViewModelProvider;

    private Provider<Logger.Sink> menuLogSinkProvider;

    private Provider<app.di.MenuFragmentSubcomponent.Builder> menuFragmentSubcomponentFactoryProvider;
    // --- browse end ---

    // --- settings ---
    private Provider<AndroidInjector.Factory<com.callarix.android.views.popups.ErrorDialogFragment>> errorDialogFragmentInjectorFactoryProvider;

    private Provider<app.content.StreamSettingsViewModel> streamSettingsViewModelProvider;

    private Provider<app.viewmodel.NotificationsViewModel> notificationsViewModelProvider;

    private Provider<app.di.SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentFactoryProvider;

    private Provider<app.di.DownloadSettingsFragmentInjector.Builder> downloadSettingsFragmentInjectorFactoryProvider;

    private Provider<app.di.NotificationsFragmentBinding.Builder> notificationsFragmentBindingFactoryProvider;

    private Provider<app.di.GridViewSubcomponent.Builder> gridViewSubcomponentFactoryProvider;

    private Provider<app.di.ServiceSubcomponent.Builder> serviceSubcomponentFactoryProvider;

    // --- aura ---
    private Provider<AuraService> auraServiceProvider;

    private Provider<AuraController> auraControllerProvider;

    private Provider<AuraViewModel> auraViewModelProvider;

    private Provider<AuraFragmentBinding.Builder> auraFragmentBindingFactoryProvider;

    // --- leftovers ---
    private Provider<app.di.WebViewActivityInjector.Builder> webViewActivityInjectorFactoryProvider;

    // --- account2 ---
    private Provider<app.di.LoginAfterUnlinkedFragmentSubcomponent.Builder> loginAfterUnlinkedFragmentSubcomponentFactoryProvider;

    private Provider<app.profile.ProfileAvatarViewModel> profileAvatarViewModelProvider;

    private Provider<app.di.ProfileAvatarFragmentBinding.Builder> profileAvatarFragmentBindingFactoryProvider;

    // --- profpass ---
    private Provider<app.di.ProfilePasswordInjector.Builder> profilePasswordInjectorFactoryProvider;

    // --- chromecast ---
    private Provider<device.viewmodel.DeviceViewModel> deviceViewModelProvider;

    private Provider<app.di.STBMiniFragmentInjector.Builder> sTBMiniFragmentInjectorFactoryProvider;

    private DaggerAppComponent(AppModule appModule, NetworkModule networkModule,
            RemoteModule remoteModule, SdkModule sdkModule, Application application) {
        this.appModule = appModule;
        this.networkModule = networkModule;
        this.remoteModule = remoteModule;
        this.sdkModule = sdkModule;
        this.application = application;
        initialize();
        initializeRepositories();
        initializeInjectors();
    }

    public static AppComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private static <T> Provider<T> singleton(Provider<? extends T> provider) {
        return (Provider<T>) DoubleCheck.provider(provider);
    }

    @SuppressWarnings("unchecked")
    private static Provider<ViewModel> viewModel(Provider<? extends ViewModel> provider) {
        return (Provider<ViewModel>) provider;
    }

    private void initialize() {
        this.applicationProvider = InstanceFactory.create(application);
        this.appPreferencesProvider = singleton(app.di.AppPreferencesFactory.create(appModule, applicationProvider));
        this.myDatabaseProvider = singleton(DatabaseFactory.create(appModule, applicationProvider, appPreferencesProvider));
        this.executorProvider = singleton(ExecutorFactory.create(appModule));
        this.gsonProvider = singleton(GsonFactory.create(appModule));
        this.sdDaoProvider = SdDaoFactory.create(appModule, myDatabaseProvider);
        this.sessionStoreProvider = SessionStoreFactory.create(appModule, myDatabaseProvider);
        this.commonValuesDaoProvider = ChannelDaoFactory.create(appModule, myDatabaseProvider);
        this.commonValuesQueryDaoProvider = UserDaoFactory.create(appModule, myDatabaseProvider);
        this.initDataDaoProvider = InitDataDaoFactory.create(appModule, myDatabaseProvider);
        this.deviceIdDaoProvider = DeviceIdDaoFactory.create(appModule, myDatabaseProvider);
        this.offlineDaoProvider = OfflineDaoFactory.create(appModule, myDatabaseProvider);
        this.settingsDaoProvider = ProvideSettingsDaoFactory.create(appModule, myDatabaseProvider);
        this.cfgMenuDaoProvider = DeviceDaoFactory.create(appModule, myDatabaseProvider);
        this.profileDaoProvider = ProfileDaoFactory.create(appModule, myDatabaseProvider);
        this.recordingDaoProvider = RecordingDaoFactory.create(appModule, myDatabaseProvider);
        this.scheduledSeasonDaoProvider = ProgramDaoFactory.create(appModule, myDatabaseProvider);
        this.favouriteDaoProvider = SessionDaoFactory.create(appModule, myDatabaseProvider);
        this.bookMarkDaoProvider = BookMarkDaoFactory.create(appModule, myDatabaseProvider);
        this.userStoreProvider = UserStoreFactory.create(appModule, myDatabaseProvider);
        this.configRepositoryProvider = ConfigRepositoryFactory.create(appModule, myDatabaseProvider);
        this.carouselDaoProvider = PlaybackDaoFactory.create(appModule, myDatabaseProvider);
        this.searcherResultsDaoProvider = SearcherResultsDaoFactory.create(appModule, myDatabaseProvider);
        this.seasonDaoProvider = ChannelCacheDaoFactory.create(appModule, myDatabaseProvider);
        this.tagDaoProvider = TagDaoFactory.create(appModule, myDatabaseProvider);
        this.userDataDaoProvider = UserDataDaoFactory.create(appModule, myDatabaseProvider);
        this.downloadDaoProvider = DownloadDaoFactory.create(appModule, myDatabaseProvider);

        // The network stack and the repositories it signs and authenticates with need each
        // other; the repositories reach the stack lazily, so these three are delegated first.
        this.serviceDirectoryRepositoryProvider = new DelegateFactory<>();
        this.initDataRepositoryProvider = new DelegateFactory<>();
        this.pixelTrackerBuilderProvider = new DelegateFactory<>();
        this.cacheProvider = singleton(CacheFactory.create(appModule));
        this.signatureRequestBuilderProvider = SignatureRequestBuilderFactory.create(MockDateConverter::new);
        this.authorizationBuilderProvider = singleton(AuthorizationBuilderFactory.create(networkModule, signatureRequestBuilderProvider));
        this.signatureInterceptorProvider = SignatureInterceptorFactory.create(networkModule, authorizationBuilderProvider, serviceDirectoryRepositoryProvider);
        this.authenticatorProvider = AuthenticatorProvider.create(appModule, initDataRepositoryProvider, authorizationBuilderProvider, serviceDirectoryRepositoryProvider);
        this.pixelInterceptorProvider = InterceptorFactory.create(appModule, pixelTrackerBuilderProvider, sdDaoProvider);
        this.okHttpClientProvider = singleton(HttpClientFactory.create(appModule, cacheProvider, authenticatorProvider, signatureInterceptorProvider, pixelInterceptorProvider));
        this.retrofitProvider = singleton(RetrofitFactory.create(appModule, gsonProvider, okHttpClientProvider));
        this.apiClientProvider = singleton(ClientFactory.create(appModule, retrofitProvider));
        this.cfgMenuApiProvider = singleton(ConfigFactory.create(appModule, retrofitProvider));
        this.initDataApiProvider = singleton(InitDataApiFactory.create(appModule, retrofitProvider));
        this.tokenApiProvider = singleton(TokenApiFactory.create(appModule, retrofitProvider));
        this.ssoApiProvider = singleton(ProvideSsoApiFactory.create(appModule, retrofitProvider));
        this.bookmarkApiProvider = singleton(BookmarkApiFactory.create(appModule, retrofitProvider));
        this.recordingWebServiceProvider = singleton(RecordingWebServiceFactory.create(appModule, retrofitProvider));
        this.favouriteServiceProvider = singleton(ConfigStoreFactory.create(appModule, retrofitProvider));
        this.webServiceProvider = singleton(WebServiceFactory.create(appModule, retrofitProvider));
        this.counterApiProvider = singleton(AuthStoreFactory.create(appModule, retrofitProvider));
        this.voucherApiProvider = singleton(VoucherApiFactory.create(appModule, retrofitProvider));
        this.iptvApiProvider = singleton(ProfileStoreFactory.create(appModule, retrofitProvider));
        this.deviceServiceProvider = singleton(DeviceServiceFactory.create(appModule, retrofitProvider));
        this.downloadWebServiceProvider = singleton(DownloadWebServiceFactory.create(appModule, retrofitProvider));
        this.telemetryApiProvider = singleton(ApiFactory.create(remoteModule, retrofitProvider));
        this.versionControlApiProvider = singleton(() -> retrofitProvider.get().create(app.network.VersionControlApi.class));
        this.pushNotificationManagerProvider = singleton(this::pushNotificationManager);
        this.adsControllerProvider = AdsControllerFactory.create(sdkModule, applicationProvider);
    }

    private void initializeRepositories() {
        DelegateFactory.setDelegate(serviceDirectoryRepositoryProvider, singleton(() -> new ServiceDirectoryRepository(apiClientProvider.get(), sdDaoProvider.get(), configRepositoryProvider.get(), executorProvider.get())));
        DelegateFactory.setDelegate(initDataRepositoryProvider, singleton(() -> new InitDataRepository(initDataApiProvider.get(), initDataDaoProvider.get(), commonValuesDaoProvider.get(), sdDaoProvider.get(), deviceIdDaoProvider.get(), executorProvider.get(), appPreferencesProvider.get(), sessionStoreProvider.get())));
        this.downloadDataSourceProvider = singleton(DownloadDataSourceFactory.create(appModule, downloadWebServiceProvider, configRepositoryProvider, sessionStoreProvider, userDataDaoProvider, downloadDaoProvider));
        this.downloadRepositoryProvider = singleton(RepositoryProvider.create(appModule, downloadDataSourceProvider));
        this.sessionStateProvider = singleton(SessionStateFactory.create(initDataDaoProvider, commonValuesDaoProvider, sdDaoProvider, singleton(app.di.ProvideAutologinApiFactory.create(appModule, retrofitProvider)), sessionStoreProvider, app.di.AutologinDaoFactory.create(appModule, myDatabaseProvider), recordingDaoProvider, favouriteDaoProvider, profileDaoProvider, scheduledSeasonDaoProvider, executorProvider, app.di.AudioSubtitleDaoFactory.create(appModule, myDatabaseProvider), downloadRepositoryProvider, settingsDaoProvider, carouselDaoProvider, app.di.CdnDaoFactory.create(appModule, myDatabaseProvider), appPreferencesProvider, pushNotificationManagerProvider));
        DelegateFactory.setDelegate(pixelTrackerBuilderProvider, ControllerFactory.create(remoteModule, telemetryApiProvider, serviceDirectoryRepositoryProvider, sessionStateProvider, executorProvider));
        this.authRepositoryProvider = singleton(() -> new AuthRepository(tokenApiProvider.get(), sessionStoreProvider.get(), deviceIdDaoProvider.get(), commonValuesDaoProvider.get(), sdDaoProvider.get(), executorProvider.get()));
        this.ssoAuthRepositoryProvider = singleton(SsoAuthRepositoryFactory.create(appModule, sdDaoProvider, ssoApiProvider, deviceIdDaoProvider));
        this.cfgMenuRepositoryProvider = singleton(() -> new CfgMenuRepository(cfgMenuApiProvider.get(), cfgMenuDaoProvider.get(), sessionStoreProvider.get(), sdDaoProvider.get()));
        this.profileRepositoryProvider = singleton(() -> new ProfileRepository(webServiceProvider.get(), profileDaoProvider.get(), commonValuesDaoProvider.get(), commonValuesQueryDaoProvider.get(), initDataDaoProvider.get(), sdDaoProvider.get(), sessionStoreProvider.get(), executorProvider.get()));
        this.recordingRepositoryProvider = singleton(RecordingRepositoryFactory.create(appModule, recordingWebServiceProvider, recordingDaoProvider, sdDaoProvider, sessionStoreProvider, scheduledSeasonDaoProvider, executorProvider));
        this.bookMarkingRepositoryProvider = singleton(BookMarkingRepositoryFactory.create(appModule, bookmarkApiProvider, sdDaoProvider, bookMarkDaoProvider, sessionStoreProvider, executorProvider, tagDaoProvider, profileRepositoryProvider, recordingRepositoryProvider));
        this.favouriteRepositoryProvider = singleton(FavouriteRepositoryFactory.create(appModule, favouriteServiceProvider, profileRepositoryProvider, recordingRepositoryProvider, favouriteDaoProvider, sdDaoProvider, sessionStoreProvider, executorProvider));
        this.settingsRepositoryProvider = singleton(SettingsRepositoryFactory.create(settingsDaoProvider, commonValuesDaoProvider, executorProvider, pushNotificationManagerProvider));
        this.settingsReaderProvider = singleton(SettingsReaderFactory.create(deviceIdDaoProvider, executorProvider));
        this.commonValuesFacadeProvider = singleton(CommonValuesFacadeFactory.create(commonValuesDaoProvider));
        this.offlineServiceProvider = singleton(OfflineServiceFactory.create(offlineDaoProvider));
        this.incidentServiceProvider = singleton(IncidentServiceFactory.create(counterApiProvider, executorProvider));
        this.voucherServiceProvider = singleton(app.repository.VoucherServiceFactory.create(userStoreProvider, voucherApiProvider, commonValuesDaoProvider, serviceDirectoryRepositoryProvider, initDataRepositoryProvider, settingsReaderProvider));
        this.rootCheckerProvider = singleton(RootCheckerFactory.create(() -> new RootDetector(application)));
        this.signatureUpdaterProvider = singleton(() -> new SignatureUpdater(sdDaoProvider.get(), appPreferencesProvider.get(), executorProvider.get()));
        this.versionControlRepositoryProvider = singleton(() -> new VersionControlRepository(sdDaoProvider.get(), versionControlApiProvider.get()));
        this.stbDiscoveryProvider = singleton(() -> new StbDiscovery(adsControllerProvider.get(), iptvApiProvider.get(), sessionStoreProvider.get(), sdDaoProvider.get()));
        this.boBDeviceDiscoveryProvider = singleton(() -> new BoBDeviceDiscovery(adsControllerProvider.get(), application, deviceServiceProvider.get(), sessionStoreProvider.get(), sdDaoProvider.get()));
        this.trackingSeriesRepoProvider = singleton(() -> new TrackingSeriesRepo(sdDaoProvider.get(), sessionStoreProvider.get(), webServiceProvider.get()));
        this.catalogRepositoryProvider = singleton(RepositoryFactory.create(appModule, app.di.ChannelApiFactory.create(appModule, retrofitProvider), carouselDaoProvider, sessionStoreProvider, bookMarkDaoProvider, searcherResultsDaoProvider, sdDaoProvider, appPreferencesProvider, executorProvider));
        this.seasonRepositoryProvider = singleton(SeasonRepositoryFactory.create(app.di.ProvideDetailApiFactory.create(appModule, retrofitProvider), sdDaoProvider, carouselDaoProvider, sessionStoreProvider, seasonDaoProvider, executorProvider));
        this.rightsEvaluatorProvider = singleton(RightsEvaluatorFactory.create(appModule, initDataDaoProvider));
        this.downloadsRepositoryProvider = singleton(DownloadsRepositoryFactory.create(appModule, tagDaoProvider, sessionStoreProvider, executorProvider, app.di.DownloadsWebServiceFactory.create(appModule, retrofitProvider), sdDaoProvider));
        this.dashManifestParserProvider = ProvideDashManifestParserFactory.create(appModule);
        this.downloadManagerListenerProvider = singleton(DownloadManagerListenerFactory.create(appModule, downloadRepositoryProvider, settingsRepositoryProvider, dashManifestParserProvider, serviceDirectoryRepositoryProvider));
        this.loginManagerProvider = singleton(LoginManagerFactory.create(serviceDirectoryRepositoryProvider, sessionStateProvider, initDataRepositoryProvider, authRepositoryProvider, settingsReaderProvider, commonValuesFacadeProvider, profileRepositoryProvider, ssoAuthRepositoryProvider, appPreferencesProvider, cfgMenuRepositoryProvider, executorProvider));
        this.initDataProvider = singleton(InitDataProviderFactory.create(appModule, executorProvider, commonValuesDaoProvider, initDataRepositoryProvider, loginManagerProvider, initDataDaoProvider));
        this.tabletModeControllerProvider = singleton(TabletModeControllerFactory.create(appPreferencesProvider, catalogRepositoryProvider));
        Provider<app.database.StbMetadataDao> stbMetadataDaoProvider = app.di.OfferDaoFactory.create(appModule, myDatabaseProvider);
        Provider<app.database.AudioSubtitleDao> audioSubtitleDaoProvider = app.di.AudioSubtitleDaoFactory.create(appModule, myDatabaseProvider);
        this.contentRepositoryProvider = singleton(() -> new ContentRepository(application, stbMetadataDaoProvider.get(), sdDaoProvider.get(), sessionStoreProvider.get(), iptvApiProvider.get(), executorProvider.get()));
        this.stbRemoteClientProvider = singleton(() -> new StbRemoteClient(adsControllerProvider.get(), application, contentRepositoryProvider.get(), iptvApiProvider.get(), sessionStoreProvider.get(), stbMetadataDaoProvider.get(), audioSubtitleDaoProvider.get(), executorProvider.get()));
        this.homeZoneServiceProvider = singleton(() -> new HomeZoneService(app.di.HzTokenApiFactory.provideHzTokenApi(appModule, retrofitProvider.get()), initDataDaoProvider.get(), sessionStoreProvider.get(), sdDaoProvider.get()));
        this.stbMediaRouteProviderProvider = singleton(StbMediaRouteProviderFactory.create(applicationProvider, stbDiscoveryProvider, stbRemoteClientProvider, homeZoneServiceProvider));
        this.dialDiscoveryProvider = singleton(DialDiscoveryFactory.create(adsControllerProvider, applicationProvider, singleton(() -> retrofitProvider.get().create(ResponseBodyApi.class)), sessionStoreProvider, sdDaoProvider));
        this.bobCastClientProvider = singleton(app.repository.ClientProvider.create(singleton(CastApiFactory.create(appModule, retrofitProvider)), sessionStoreProvider, audioSubtitleDaoProvider, stbMetadataDaoProvider, executorProvider, gsonProvider, contentRepositoryProvider, applicationProvider));
        this.bobRouteProviderProvider = singleton(app.di.ServiceFactory.create(applicationProvider, dialDiscoveryProvider, bobCastClientProvider));
        this.contentListRepositoryProvider = singleton(app.di.SdkRepositoryFactory.create(sdkModule, adsControllerProvider, app.di.ApplicationRouterFactory.create(sdkModule, applicationProvider), sessionStoreProvider, bookMarkDaoProvider, app.di.AudioSubtitleDaoFactory.create(appModule, myDatabaseProvider), sdDaoProvider));
        this.contentUseCaseProvider = ContentUseCaseFactory.create(catalogRepositoryProvider, cfgMenuRepositoryProvider, serviceDirectoryRepositoryProvider, rightsEvaluatorProvider, CompositeDisposableFactory.create(appModule), okHttpClientProvider, executorProvider);
        this.tabModuleViewModelProvider = TabModuleViewModelFactory.create(contentUseCaseProvider);
        this.transitionOptionsProvider = ProfileStateHolderFactory.create(DrawableCrossFadeFactoryFactory.create());
    }

    private void initializeInjectors() {
        this.splashViewModelProvider = this::splashViewModel;
        this.homeViewModelProvider = HomeViewModelFactory.create(cfgMenuRepositoryProvider, sessionStateProvider, profileRepositoryProvider, serviceDirectoryRepositoryProvider, downloadsRepositoryProvider, voucherServiceProvider, offlineServiceProvider, stbDiscoveryProvider, boBDeviceDiscoveryProvider, seasonRepositoryProvider, rightsEvaluatorProvider, appPreferencesProvider, loginManagerProvider, bookMarkingRepositoryProvider, contentListRepositoryProvider, trackingSeriesRepoProvider);
        this.downloadsViewModelProvider = DownloadsViewModelFactory.create(downloadRepositoryProvider, offlineServiceProvider, downloadManagerListenerProvider, cfgMenuRepositoryProvider);
        this.mainViewModelProvider = MainViewModelFactory.create(bookMarkingRepositoryProvider, profileRepositoryProvider, recordingRepositoryProvider, favouriteRepositoryProvider, initDataRepositoryProvider, voucherServiceProvider, cfgMenuRepositoryProvider, incidentServiceProvider, ssoAuthRepositoryProvider, trackingSeriesRepoProvider, CompositeDisposableFactory.create(appModule), loginManagerProvider, appPreferencesProvider, executorProvider);
        this.modulesViewModelProvider = ModulesViewModelFactory.create(cfgMenuRepositoryProvider, bookMarkingRepositoryProvider, rightsEvaluatorProvider, sessionStateProvider, initDataRepositoryProvider, tabModuleViewModelProvider, contentUseCaseProvider, contentListRepositoryProvider, pixelTrackerBuilderProvider);
        this.collectionViewModelProvider = CollectionViewModel_Factory.create(cfgMenuRepositoryProvider, sessionStateProvider, serviceDirectoryRepositoryProvider, appPreferencesProvider, rightsEvaluatorProvider, catalogRepositoryProvider, contentListRepositoryProvider, contentUseCaseProvider, CompositeDisposableFactory.create(appModule));
        this.partnerLinksViewModelProvider = PartnerLinksViewModelFactory.create(initDataRepositoryProvider, serviceDirectoryRepositoryProvider, pixelTrackerBuilderProvider);
        this.searcherViewModelProvider = SearcherViewModelFactory.create(serviceDirectoryRepositoryProvider, sessionStateProvider, catalogRepositoryProvider, rightsEvaluatorProvider, appPreferencesProvider, executorProvider, contentUseCaseProvider, pixelTrackerBuilderProvider, contentListRepositoryProvider);
        this.profilesViewModelProvider = this::profilesViewModel;
        this.profileModifyViewModelProvider = () -> new ProfileModifyViewModel(profileRepositoryProvider.get(), ssoAuthRepositoryProvider.get(), appPreferencesProvider.get(), authRepositoryProvider.get(), loginManagerProvider.get());
        this.remotePlayerViewModelProvider = () -> new RemotePlayerViewModel(rightsEvaluatorProvider.get(), bookMarkingRepositoryProvider.get(), contentRepositoryProvider.get(), CompositeDisposableFactory.proxyProvide(appModule), adsControllerProvider.get());
        this.castPlayerViewModelProvider = app.player.PlayerViewModel_Factory.create(seasonRepositoryProvider, rightsEvaluatorProvider, contentUseCaseProvider, contentListRepositoryProvider);
        this.detailViewModelProvider = DetailViewModel_Factory.create(seasonRepositoryProvider, bookMarkingRepositoryProvider, favouriteRepositoryProvider, recordingRepositoryProvider, rightsEvaluatorProvider, voucherServiceProvider, trackingSeriesRepoProvider, pixelTrackerBuilderProvider, contentListRepositoryProvider);
        this.selectionViewModelProvider = SelectionViewModelFactory.getInstance();
        this.contentsViewModelProvider = ContentsViewModel_Factory.create(seasonRepositoryProvider, seasonRepositoryProvider);
        this.seasonsViewModelProvider = SeasonsViewModelFactory.create(seasonRepositoryProvider, rightsEvaluatorProvider, recordingRepositoryProvider, contentListRepositoryProvider);
        this.actionDetailViewModelProvider = this::actionDetailViewModel;
        this.catalogViewModelProvider = this::catalogViewModel;
        // --- account ---
        this.contentViewModelProvider = ContentViewModelFactory.create(CompositeDisposableFactory.create(appModule), loginManagerProvider);
        this.loginViewModelProvider = LoginViewModelFactory.create(CompositeDisposableFactory.create(appModule), loginManagerProvider);
        this.loadingViewModelProvider = LoadingViewModelFactory.create(bookMarkingRepositoryProvider, profileRepositoryProvider, recordingRepositoryProvider, favouriteRepositoryProvider, initDataRepositoryProvider, voucherServiceProvider, cfgMenuRepositoryProvider, incidentServiceProvider, ssoAuthRepositoryProvider, trackingSeriesRepoProvider, CompositeDisposableFactory.create(appModule), loginManagerProvider, appPreferencesProvider, executorProvider);
        this.forgottenDataViewModelProvider = ForgottenDataViewModelFactory.getInstance();
        this.profileCreateViewModelProvider = ProfileCreateViewModelFactory.create(serviceDirectoryRepositoryProvider, initDataProvider, profileRepositoryProvider, appPreferencesProvider, initDataRepositoryProvider, voucherServiceProvider, pixelTrackerBuilderProvider, CompositeDisposableFactory.create(appModule));
        this.profileEditionViewModelProvider = this::profileEditionViewModel;
        this.viewModelMapProvider = () -> {
            Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>(17);
            map.put(SplashViewModel.class, viewModel(splashViewModelProvider));
            map.put(HomeViewModel.class, viewModel(homeViewModelProvider));
            map.put(DownloadsViewModel.class, viewModel(downloadsViewModelProvider));
            map.put(MainViewModel.class, viewModel(mainViewModelProvider));
            map.put(ModulesViewModel.class, viewModel(modulesViewModelProvider));
            map.put(CollectionViewModel.class, viewModel(collectionViewModelProvider));
            map.put(PartnerLinksViewModel.class, viewModel(partnerLinksViewModelProvider));
            map.put(SearcherViewModel.class, viewModel(searcherViewModelProvider));
            map.put(ProfilesViewModel.class, viewModel(profilesViewModelProvider));
            map.put(ProfileModifyViewModel.class, viewModel(profileModifyViewModelProvider));
            map.put(RemotePlayerViewModel.class, viewModel(remotePlayerViewModelProvider));
            map.put(app.player.PlayerViewModel.class, viewModel(castPlayerViewModelProvider));
            map.put(DetailViewModel.class, viewModel(detailViewModelProvider));
            map.put(SelectionViewModel.class, viewModel(selectionViewModelProvider));
            map.put(ContentsViewModel.class, viewModel(contentsViewModelProvider));
            map.put(SeasonsViewModel.class, viewModel(seasonsViewModelProvider));
            map.put(ActionDetailViewModel.class, viewModel(actionDetailViewModelProvider));
            map.put(CatalogViewModel.class, viewModel(catalogViewModelProvider));
            // --- downloads ---
            map.put(FlagViewModel.class, viewModel(flagViewModelProvider));

            // --- account ---
            map.put(ContentViewModel.class, viewModel(contentViewModelProvider));
            map.put(LoginViewModel.class, viewModel(loginViewModelProvider));
            map.put(LoadingViewModel.class, viewModel(loadingViewModelProvider));
            map.put(ForgottenDataViewModel.class, viewModel(forgottenDataViewModelProvider));
            map.put(ProfileCreateViewModel.class, viewModel(profileCreateViewModelProvider));
            map.put(ProfileEditionViewModel.class, viewModel(profileEditionViewModelProvider));

            // --- epg ---
            map.put(app.epg.EpgViewModel.class, viewModel(epgViewModelProvider));
            map.put(app.epg.EpgGridViewModel.class, viewModel(epgGridViewModelProvider));
            // --- epg end ---

            // --- player ---
            map.put(player.PlaybackViewModel.class, viewModel(playbackViewModelProvider));
            map.put(player.LiveEventsViewModel.class, viewModel(liveEventsViewModelProvider));
            map.put(app.home.WatermarkViewModel.class, viewModel(watermarkViewModelProvider));
            // --- end player ---

            // --- browse ---
            map.put(app.home2.MainViewModel.class, viewModel(menuViewModelProvider));
            // --- browse end ---

            // --- settings ---
            map.put(app.content.StreamSettingsViewModel.class, viewModel(streamSettingsViewModelProvider));
            map.put(app.viewmodel.NotificationsViewModel.class, viewModel(notificationsViewModelProvider));

            // --- aura ---
            map.put(AuraViewModel.class, viewModel(auraViewModelProvider));

            // --- account2 ---
            map.put(app.profile.ProfileAvatarViewModel.class, viewModel(profileAvatarViewModelProvider));

            // --- chromecast ---
            map.put(device.viewmodel.DeviceViewModel.class, viewModel(deviceViewModelProvider));
            return Collections.unmodifiableMap(map);
        };
        this.mapViewModelFactoryProvider = MapViewModelFactoryProvider.create(viewModelMapProvider);
        this.networkReceiverSubcomponentFactoryProvider = NetworkReceiverSubcomponentFactory::new;
        this.homeInjectorFactoryProvider = HomeInjectorFactory::new;
        this.splashFragmentSubcomponentFactoryProvider = SplashFragmentSubcomponentFactory::new;
        this.incidenceModeFragmentSubcomponentFactoryProvider = IncidenceModeFragmentSubcomponentFactory::new;
        this.castChooserInjectorFactoryProvider = CastChooserInjectorFactory::new;
        this.loginFragmentSubcomponentFactoryProvider = LoginFragmentSubcomponentFactory::new;
        this.modulesFragmentBindingFactoryProvider = ModulesFragmentBindingFactory::new;
        this.homeFragmentSubcomponentFactoryProvider = HomeFragmentSubcomponentFactory::new;
        this.collectionInjectorFactoryProvider = CollectionInjectorFactory::new;
        this.searcherFragmentSubcomponentFactoryProvider = SearcherFragmentSubcomponentFactory::new;
        this.profilesInjectorFactoryProvider = ProfilesInjectorFactory::new;
        this.profilePinFragmentInjectorFactoryProvider = ProfilePinFragmentInjectorFactory::new;
        this.sTBExpandedControllerInjectorFactoryProvider = STBExpandedControllerInjectorFactory::new;
        this.castExpandedInjectorFactoryProvider = CastExpandedInjectorFactory::new;
        this.detailFragmentInjectorFactoryProvider = DetailFragmentInjectorFactory::new;
        this.itemDetailFragmentSubcomponentFactoryProvider = ItemDetailFragmentSubcomponentFactory::new;
        this.tvViewSubcomponentFactoryProvider = TvViewSubcomponentFactory::new;
        this.receiverSubcomponentFactoryProvider = ReceiverSubcomponentFactory::new;
        this.actionDetailInjectorFactoryProvider = ActionDetailInjectorFactory::new;
        // --- downloads ---
        this.flagViewModelProvider = () -> new FlagViewModel(offlineServiceProvider.get());
        this.downloadFragmentInjectorFactoryProvider = DownloadFragmentInjectorFactory::new;
        this.offlineFragmentBindingFactoryProvider = OfflineFragmentBindingFactory::new;

        // --- account ---
        this.autoLoginAKFragmentBindingFactoryProvider = AutoLoginAKFragmentBindingFactory::new;
        this.rememberAKFragmentInjectorFactoryProvider = RememberAKFragmentInjectorFactory::new;
        this.loginErrorFragmentSubcomponentFactoryProvider = LoginErrorFragmentSubcomponentFactory::new;
        this.loginForgottenDataFragmentSubcomponentFactoryProvider = LoginForgottenDataFragmentSubcomponentFactory::new;
        this.loginMultiOffersFragmentBindingFactoryProvider = LoginMultiOffersFragmentBindingFactory::new;
        this.loginVoucherFragmentSubcomponentFactoryProvider = LoginVoucherFragmentSubcomponentFactory::new;
        this.loginVoucherInfoFragmentSubcomponentFactoryProvider = LoginVoucherInfoFragmentSubcomponentFactory::new;
        this.profileCreateFragmentBindingFactoryProvider = ProfileCreateFragmentBindingFactory::new;
        this.profileEditInjectorFactoryProvider = ProfileEditInjectorFactory::new;

        // --- epg ---
        this.liveEventCacheProvider = singleton(app.epg.LiveEventCache::new);
        this.epgCoroutineRepositoryProvider = singleton(app.repository.EpgCoroutineRepositoryFactory.create(app.di.EpgServiceFactory.create(appModule, retrofitProvider), liveEventCacheProvider, sdDaoProvider, sessionStoreProvider));
        this.epgRepositoryProvider = singleton(app.repository.EpgRepositoryFactory.create(app.di.LiveEventApiFactory.create(appModule, retrofitProvider), liveEventCacheProvider, sdDaoProvider, sessionStoreProvider, executorProvider));
        this.epgViewModelProvider = app.epg.EpgViewModelFactory.create(epgCoroutineRepositoryProvider, epgRepositoryProvider, recordingRepositoryProvider, rightsEvaluatorProvider, appPreferencesProvider, contentListRepositoryProvider, pixelTrackerBuilderProvider);
        this.epgGridViewModelProvider = app.epg.EpgGridViewModelFactory.create(epgCoroutineRepositoryProvider, recordingRepositoryProvider, rightsEvaluatorProvider, appPreferencesProvider, contentListRepositoryProvider, pixelTrackerBuilderProvider);
        this.epgFragmentSubcomponentFactoryProvider = EpgFragmentSubcomponentFactory::new;
        this.epgGridFragmentSubcomponentFactoryProvider = EpgGridFragmentSubcomponentFactory::new;
        // --- epg end ---

        // --- player ---
        this.playerSessionApiProvider = singleton(() -> retrofitProvider.get().create(app.api2.SessionApi.class));
        this.playbackRepositoryProvider = singleton(() -> new app.repository.PlaybackRepository(playerSessionApiProvider.get(), sdDaoProvider.get(), sessionStoreProvider.get(), initDataDaoProvider.get(), bookMarkDaoProvider.get(), executorProvider.get()));
        // SessionRepository sets its LiveData from the Retrofit callbacks, which Retrofit runs on the
        // main thread on Android; on the JVM host its default is the network thread, so the main
        // looper is named here (the same thread a device uses).
        this.sessionRepositoryProvider = singleton(() -> new app.repository.SessionRepository(retrofitProvider.get().newBuilder().callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post).build().create(app.api2.ApiService.class), sdDaoProvider.get(), sessionStoreProvider.get(), myDatabaseProvider.get().sessionIdDao(), executorProvider.get(), initDataRepositoryProvider.get()));
        this.adInfoRepositoryProvider = singleton(() -> new app.repository.AdInfoRepository(playerSessionApiProvider.get(), sdDaoProvider.get(), sessionStoreProvider.get()));
        this.watermarkRepositoryProvider = singleton(() -> new app.repository.WatermarkRepository(retrofitProvider.get().create(app.api2.WatermarkApi.class), myDatabaseProvider.get().watermarkDao(), sdDaoProvider.get()));
        this.youboraManagerProvider = singleton(() -> new app.repository.YouboraManager(sdDaoProvider.get(), sessionStoreProvider.get(), executorProvider.get()));
        this.cdnTokenManagerProvider = singleton(() -> new app.repository.CdnTokenManager(sdDaoProvider.get(), myDatabaseProvider.get().cdnDao(), sessionStoreProvider.get(), retrofitProvider.get().create(app.api2.CdnWebService.class), appPreferencesProvider.get()));
        this.audioSubtitleVodRepositoryProvider = singleton(() -> new app.repository.AudioSubtitleVodRepository(myDatabaseProvider.get().audioSubtitleDao(), sessionStoreProvider.get(), executorProvider.get()));
        this.audioSubtitleLiveRepositoryProvider = singleton(() -> new app.repository.AudioSubtitleLiveRepository(myDatabaseProvider.get().audioSubtitleDao(), sessionStoreProvider.get(), executorProvider.get()));
        this.playerEpgRepositoryProvider = singleton(() -> new app.repository.EpgRepository(retrofitProvider.get().create(app.api2.LiveEventApi.class), new app.epg.LiveEventCache(), sdDaoProvider.get(), sessionStoreProvider.get(), executorProvider.get()));
        this.streamUrlBuilderProvider = () -> new app.repository.StreamUrlBuilder(playerSessionApiProvider.get());
        this.playbackViewModelProvider = this::playbackViewModel;
        this.liveEventsViewModelProvider = this::liveEventsViewModel;
        this.watermarkViewModelProvider = app.home.WatermarkViewModelFactory.create(sessionRepositoryProvider, watermarkRepositoryProvider, youboraManagerProvider, contentListRepositoryProvider);
        this.playerInjectorFactoryProvider = PlayerInjectorFactory::new;
        this.videoViewVodFragmentSubcomponentFactoryProvider = VideoViewVodFragmentSubcomponentFactory::new;
        this.videoViewLiveFragmentSubcomponentFactoryProvider = VideoViewLiveFragmentSubcomponentFactory::new;
        // --- end player ---

        // --- browse ---
        this.menuViewModelProvider = app.home2.MainViewModelFactory.create(cfgMenuRepositoryProvider, sessionStateProvider, profileRepositoryProvider, authRepositoryProvider, voucherServiceProvider, commonValuesFacadeProvider, initDataRepositoryProvider, CompositeDisposableFactory.create(appModule), contentUseCaseProvider, loginManagerProvider, downloadsRepositoryProvider);
        this.menuLogSinkProvider = singleton(() -> ProvideLogTreeFactory.provideLoggingTree(appModule));
        this.menuFragmentSubcomponentFactoryProvider = MenuFragmentSubcomponentFactory::new;
        // --- browse end ---

        // --- settings ---
        this.errorDialogFragmentInjectorFactoryProvider = ErrorDialogFragmentInjectorFactory::new;
        this.streamSettingsViewModelProvider = app.content.StreamSettingsViewModelFactory.create(settingsRepositoryProvider, pushNotificationManagerProvider, settingsRepositoryProvider, appPreferencesProvider);
        this.notificationsViewModelProvider = app.viewmodel.NotificationsViewModelFactory.create(pushNotificationManagerProvider);
        this.settingsFragmentSubcomponentFactoryProvider = SettingsFragmentSubcomponentFactory::new;
        this.downloadSettingsFragmentInjectorFactoryProvider = DownloadSettingsFragmentInjectorFactory::new;
        this.notificationsFragmentBindingFactoryProvider = NotificationsFragmentBindingFactory::new;
        this.gridViewSubcomponentFactoryProvider = GridViewSubcomponentFactory::new;
        this.serviceSubcomponentFactoryProvider = ServiceSubcomponentFactory::new;

        // --- aura ---
        this.auraServiceProvider = singleton(AuraServiceFactory.create(appModule, sdDaoProvider, sessionStoreProvider, ApiProvider.create(appModule, retrofitProvider)));
        this.auraControllerProvider = AuraControllerFactory.create(auraServiceProvider, contentRepositoryProvider, stbRemoteClientProvider, sessionStateProvider, appPreferencesProvider, adsControllerProvider, contentListRepositoryProvider, rightsEvaluatorProvider);
        this.auraViewModelProvider = AuraViewModelFactory.create(appPreferencesProvider, auraControllerProvider);
        this.auraFragmentBindingFactoryProvider = AuraFragmentBindingFactory::new;

        // --- leftovers ---
        this.webViewActivityInjectorFactoryProvider = WebViewActivityInjectorFactory::new;

        // --- account2 ---
        this.loginAfterUnlinkedFragmentSubcomponentFactoryProvider = LoginAfterUnlinkedFragmentSubcomponentFactory::new;
        this.profileAvatarViewModelProvider = app.profile.ProfileAvatarViewModelFactory.create(serviceDirectoryRepositoryProvider, initDataProvider, profileRepositoryProvider, appPreferencesProvider, initDataRepositoryProvider, voucherServiceProvider, pixelTrackerBuilderProvider, CompositeDisposableFactory.create(appModule));
        this.profileAvatarFragmentBindingFactoryProvider = ProfileAvatarFragmentBindingFactory::new;

        // --- profpass ---
        this.profilePasswordInjectorFactoryProvider = ProfilePasswordInjectorFactory::new;

        // --- chromecast ---
        this.deviceViewModelProvider = () -> new device.viewmodel.DeviceViewModel(adsControllerProvider.get(), contentRepositoryProvider.get());
        this.sTBMiniFragmentInjectorFactoryProvider = STBMiniFragmentInjectorFactory::new;
    }

    /**
     * The push manager reads the init data and the service directory through its public fields,
     * set here when it is built.
     */
    private PushNotificationManager pushNotificationManager() {
        PushNotificationManager instance = new PushNotificationManager();
        instance.setInitDataStore(initDataRepositoryProvider.get());
        instance.setUserInfo(serviceDirectoryRepositoryProvider.get());
        return instance;
    }

    /**
     * ProfilesViewModel takes its repositories in the constructor; the pixel tracker of
     * BaseViewModel is set afterwards.
     */
    private ProfilesViewModel profilesViewModel() {
        ProfilesViewModel instance = new ProfilesViewModel(serviceDirectoryRepositoryProvider.get(), initDataProvider.get(), profileRepositoryProvider.get(), appPreferencesProvider.get(), initDataRepositoryProvider.get(), bookMarkingRepositoryProvider.get(), favouriteRepositoryProvider.get(), recordingRepositoryProvider.get(), cfgMenuRepositoryProvider.get(), settingsRepositoryProvider.get(), catalogRepositoryProvider.get(), contentUseCaseProvider.get(), voucherServiceProvider.get(), stbDiscoveryProvider.get(), boBDeviceDiscoveryProvider.get(), trackingSeriesRepoProvider.get());
        instance.setTracker(pixelTrackerBuilderProvider.get());
        return instance;
    }

    /**
     * SplashViewModel takes its repositories in the constructor and the rest through
     * SplashInjector, which must all be set before initApp runs.
     */
    private SplashViewModel splashViewModel() {
        SplashViewModel instance = new SplashViewModel(serviceDirectoryRepositoryProvider.get(), cfgMenuRepositoryProvider.get(), sessionStateProvider.get(), initDataRepositoryProvider.get(), bookMarkingRepositoryProvider.get(), recordingRepositoryProvider.get(), favouriteRepositoryProvider.get(), profileRepositoryProvider.get(), incidentServiceProvider.get(), settingsRepositoryProvider.get(), initDataProvider.get(), offlineServiceProvider.get(), voucherServiceProvider.get(), rootCheckerProvider.get(), signatureUpdaterProvider.get(), versionControlRepositoryProvider.get(), stbDiscoveryProvider.get(), boBDeviceDiscoveryProvider.get(), trackingSeriesRepoProvider.get(), authRepositoryProvider.get());
        SplashInjector.setCastContext(instance, adsControllerProvider.get());
        SplashInjector.setTabletModeController(instance, tabletModeControllerProvider.get());
        SplashInjector.setBackgroundExecutor(instance, executorProvider.get());
        SplashInjector.setLoginManager(instance, loginManagerProvider.get());
        SplashInjector.setAnalyticsTracker(instance, pixelTrackerBuilderProvider.get());
        SplashInjector.setSessionPrefs(instance, appPreferencesProvider.get());
        SplashInjector.setPushManager(instance, pushNotificationManagerProvider.get());
        return instance;
    }

    /**
     * ActionDetailViewModel takes the rights evaluator in the constructor; its content list
     * repository is a field, set afterwards.
     */
    private ActionDetailViewModel actionDetailViewModel() {
        ActionDetailViewModel instance = new ActionDetailViewModel(rightsEvaluatorProvider.get());
        instance.contentListRepository = contentListRepositoryProvider.get();
        return instance;
    }

    /**
     * CatalogViewModel takes its repositories in the constructor; the content use case, the
     * content list repository and the pixel builder are fields, set afterwards.
     */
    private CatalogViewModel catalogViewModel() {
        CatalogViewModel instance = new CatalogViewModel(cfgMenuRepositoryProvider.get(), sessionStateProvider.get(), rightsEvaluatorProvider.get(), seasonRepositoryProvider.get());
        instance.contentUseCase = contentUseCaseProvider.get();
        instance.contentFilter = contentListRepositoryProvider.get();
        instance.tracker = pixelTrackerBuilderProvider.get();
        return instance;
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>(18);
        map.put(NetworkReceiver.class, (Provider) networkReceiverSubcomponentFactoryProvider);
        map.put(HomeActivity.class, (Provider) homeInjectorFactoryProvider);
        map.put(SplashFragment.class, (Provider) splashFragmentSubcomponentFactoryProvider);
        map.put(IncidenceModeFragment.class, (Provider) incidenceModeFragmentSubcomponentFactoryProvider);
        map.put(CastChooserDialogFragment.class, (Provider) castChooserInjectorFactoryProvider);
        map.put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider);
        map.put(ModulesFragment.class, (Provider) modulesFragmentBindingFactoryProvider);
        map.put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider);
        map.put(CollectionFragment.class, (Provider) collectionInjectorFactoryProvider);
        map.put(SearcherFragment.class, (Provider) searcherFragmentSubcomponentFactoryProvider);
        map.put(ProfilesFragment.class, (Provider) profilesInjectorFactoryProvider);
        map.put(ProfilePinFragment.class, (Provider) profilePinFragmentInjectorFactoryProvider);
        map.put(STBExpandedControllerActivity.class, (Provider) sTBExpandedControllerInjectorFactoryProvider);
        map.put(CastExpandedControllerActivity.class, (Provider) castExpandedInjectorFactoryProvider);
        map.put(DetailFragment.class, (Provider) detailFragmentInjectorFactoryProvider);
        map.put(ItemDetailFragment.class, (Provider) itemDetailFragmentSubcomponentFactoryProvider);
        map.put(SimilarFragment.class, (Provider) tvViewSubcomponentFactoryProvider);
        map.put(EpisodesFragment.class, (Provider) receiverSubcomponentFactoryProvider);
        map.put(ActionDetailFragment.class, (Provider) actionDetailInjectorFactoryProvider);
        // --- downloads ---
        map.put(DownloadFragment.class, (Provider) downloadFragmentInjectorFactoryProvider);
        map.put(OfflineFragment.class, (Provider) offlineFragmentBindingFactoryProvider);

        // --- account ---
        map.put(AutoLoginAKFragment.class, (Provider) autoLoginAKFragmentBindingFactoryProvider);
        map.put(RememberAKFragment.class, (Provider) rememberAKFragmentInjectorFactoryProvider);
        map.put(LoginErrorFragment.class, (Provider) loginErrorFragmentSubcomponentFactoryProvider);
        map.put(ForgottenDataFragment.class, (Provider) loginForgottenDataFragmentSubcomponentFactoryProvider);
        map.put(LoginMultiOffersFragment.class, (Provider) loginMultiOffersFragmentBindingFactoryProvider);
        map.put(LoginVoucherFragment.class, (Provider) loginVoucherFragmentSubcomponentFactoryProvider);
        map.put(LoginVoucherInfoFragment.class, (Provider) loginVoucherInfoFragmentSubcomponentFactoryProvider);
        map.put(ProfileCreateFragment.class, (Provider) profileCreateFragmentBindingFactoryProvider);
        map.put(ProfileEditFragment.class, (Provider) profileEditInjectorFactoryProvider);

        // --- epg ---
        map.put(com.callarix.android.views.epg.EpgFragment.class, (Provider) epgFragmentSubcomponentFactoryProvider);
        map.put(com.callarix.android.views.epg.EpgGridFragment.class, (Provider) epgGridFragmentSubcomponentFactoryProvider);
        // --- epg end ---

        // --- player ---
        map.put(com.callarix.android.views.PlayerActivity.class, (Provider) playerInjectorFactoryProvider);
        map.put(com.callarix.android.views.player.VideoViewVodFragment.class, (Provider) videoViewVodFragmentSubcomponentFactoryProvider);
        map.put(com.callarix.android.views.player.VideoViewLiveFragment.class, (Provider) videoViewLiveFragmentSubcomponentFactoryProvider);
        // The player graph's start screen is a VideoViewFragment too; it takes the base's members.
        map.put(com.callarix.android.views.player.TransparentFragmentPlayer.class, (Provider) () -> (AndroidInjector.Factory<com.callarix.android.views.player.TransparentFragmentPlayer>) arg0 -> instance -> injectVideoViewFragment(instance));
        // --- end player ---

        // --- browse ---
        map.put(com.callarix.android.views.menu.MenuFragment.class, (Provider) menuFragmentSubcomponentFactoryProvider);
        // --- browse end ---

        // --- settings ---
        map.put(com.callarix.android.views.popups.ErrorCodeDialogFragment.class, (Provider) errorDialogFragmentInjectorFactoryProvider);
        map.put(com.callarix.android.views.popups.BlockedErrorDialogFragment.class, (Provider) errorDialogFragmentInjectorFactoryProvider);
        map.put(com.callarix.android.views.popups.RecordingErrorDialogFragment.class, (Provider) errorDialogFragmentInjectorFactoryProvider);
        map.put(com.callarix.android.views.popups.DownloadErrorDialogFragment.class, (Provider) errorDialogFragmentInjectorFactoryProvider);
        map.put(com.callarix.android.views.popups.ContingencyDialogFragment.class, (Provider) errorDialogFragmentInjectorFactoryProvider);
        map.put(com.callarix.android.views.settings.SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider);
        map.put(com.callarix.android.views.settings.DownloadSettingsFragment.class, (Provider) downloadSettingsFragmentInjectorFactoryProvider);
        map.put(com.callarix.android.views.notifications.NotificationsFragment.class, (Provider) notificationsFragmentBindingFactoryProvider);
        map.put(app.settings.SettingsDetailDownloadFragment.class, (Provider) gridViewSubcomponentFactoryProvider);
        map.put(app.settings.SettingsDetailNotificationsFragment.class, (Provider) serviceSubcomponentFactoryProvider);

        // --- aura ---
        map.put(AuraFragment.class, (Provider) auraFragmentBindingFactoryProvider);

        // --- leftovers ---
        map.put(com.callarix.android.views.activityWebView.WebViewActivity.class, (Provider) webViewActivityInjectorFactoryProvider);

        // --- account2 ---
        map.put(com.callarix.android.views.login.views.loginAfterUnlinked.LoginAfterUnlinkedFragment.class, (Provider) loginAfterUnlinkedFragmentSubcomponentFactoryProvider);
        map.put(com.callarix.android.views.profiles.views.profileAvatar.ProfileAvatarFragment.class, (Provider) profileAvatarFragmentBindingFactoryProvider);

        // --- profpass ---
        map.put(com.callarix.android.views.profiles.views.profileIdentification.ProfilePasswordFragment.class, (Provider) profilePasswordInjectorFactoryProvider);

        // --- chromecast ---
        map.put(com.callarix.android.views.cast.stb.STBMiniFragment.class, (Provider) sTBMiniFragmentInjectorFactoryProvider);
        return Collections.unmodifiableMap(map);
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(App app) {
        injectApp(app);
    }

    @Override
    public SubComponent.Builder pixelComponentBuilder() {
        return new PixelComponentBuilder();
    }

    private App injectApp(App instance) {
        AppInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        AppInjector.injectLogSink(instance, ProvideLogTreeFactory.provideLoggingTree(appModule));
        AppInjector.injectPreferences(instance, appPreferencesProvider.get());
        AppInjector.injectNetworkReceiver(instance, NetworkReceiverFactory.newInstance());
        AppInjector.injectDownloadsManager(instance, downloadManagerListenerProvider.get());
        AppInjector.injectCastRouteProvider(instance, stbMediaRouteProviderProvider.get());
        AppInjector.injectDeviceRouteProvider(instance, bobRouteProviderProvider.get());
        return instance;
    }

    private static final class Builder implements AppComponent.Builder {
        private Application application;

        @Override
        public Builder application(Application app) {
            this.application = Preconditions.checkNotNull(app);
            return this;
        }

        @Override
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(application, Application.class);
            return new DaggerAppComponent(new AppModule(), new NetworkModule(), new RemoteModule(), new SdkModule(), application);
        }
    }

    private final class PixelComponentBuilder implements SubComponent.Builder {
        @Override
        public PixelComponentBuilder bind(PixelTracker.PixelTrackerBuilder pixelTrackerBuilder) {
            return this;
        }

        @Override
        public SubComponent build() {
            return new PixelComponentImpl();
        }
    }

    private final class PixelComponentImpl implements SubComponent {
        @Override
        public void inject(PixelTracker.PixelTrackerBuilder builder) {
            SessionInjector.injectDisposables(builder, CompositeDisposableFactory.proxyProvide(appModule));
            SessionInjector.injectRequestBuilder(builder, new PayloadBuilder());
            SessionInjector.injectGson(builder, gsonProvider.get());
            SessionInjector.injectPresenterView(builder, ApiModuleProvider.create(remoteModule));
            SessionInjector.injectAppPreferences(builder, appPreferencesProvider.get());
        }
    }

    private final class NetworkReceiverSubcomponentFactory implements NetworkReceiverSubcomponent.Builder {
        @Override
        public NetworkReceiverSubcomponent create(NetworkReceiver arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectNetworkReceiver;
        }

        private void injectNetworkReceiver(NetworkReceiver instance) {
            NetworkReceiverBinder.attachListener(instance, offlineServiceProvider.get());
        }
    }

    private final class HomeInjectorFactory implements HomeInjector.Builder {
        @Override
        public HomeInjector create(HomeActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectHomeActivity;
        }

        private void injectHomeActivity(HomeActivity instance) {
            BaseActivityInjector.injectOfflineService(instance, offlineServiceProvider.get());
            BaseActivityInjector.injectCommonValuesFacade(instance, commonValuesFacadeProvider.get());
            BaseActivityInjector.injectRootStatusUseCase(instance, rootCheckerProvider.get());
            BaseActivityInjector.injectPreferences(instance, appPreferencesProvider.get());
            BaseActivityInjector.injectServiceDirectoryUseCase(instance, serviceDirectoryRepositoryProvider.get());
            BaseActivityInjector.injectInitDataRepository(instance, initDataProvider.get());
            HomeActivityInjector.injectTracker(instance, pixelTrackerBuilderProvider.get());
            HomeActivityInjector.injectViewModelFactory(instance, mapViewModelFactoryProvider.get());
            HomeActivityInjector.injectHomeViewModel(instance, homeViewModelProvider.get());
        }
    }

    private final class SplashFragmentSubcomponentFactory implements SplashFragmentSubcomponent.Builder {
        @Override
        public SplashFragmentSubcomponent create(SplashFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectSplashFragment;
        }

        private void injectSplashFragment(SplashFragment instance) {
            SplashFragmentInjector.injectTracker(instance, pixelTrackerBuilderProvider.get());
            SplashFragmentInjector.injectViewModelFactory(instance, mapViewModelFactoryProvider.get());
        }
    }

    /**
     * The incidence-mode screen asks for injection but has no injected members.
     */
    private final class IncidenceModeFragmentSubcomponentFactory implements IncidenceModeFragmentSubcomponent.Builder {
        @Override
        public IncidenceModeFragmentSubcomponent create(IncidenceModeFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> { };
        }
    }

    private final class CastChooserInjectorFactory implements CastChooserInjector.Builder {
        @Override
        public CastChooserInjector create(CastChooserDialogFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectCastChooserDialogFragment;
        }

        private void injectCastChooserDialogFragment(CastChooserDialogFragment instance) {
            CastChooserDialogBinder.setCastSelector(instance, pixelTrackerBuilderProvider.get());
        }
    }

    private final class LoginFragmentSubcomponentFactory implements LoginFragmentSubcomponent.Builder {
        @Override
        public LoginFragmentSubcomponent create(LoginFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectLoginFragment;
        }

        private void injectLoginFragment(LoginFragment instance) {
            LoginFragmentInjector.injectTracker(instance, pixelTrackerBuilderProvider.get());
            LoginFragmentInjector.injectViewModelFactory(instance, mapViewModelFactoryProvider.get());
        }
    }

    private final class ModulesFragmentBindingFactory implements ModulesFragmentBinding.Builder {
        @Override
        public ModulesFragmentBinding create(ModulesFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectModulesFragment;
        }

        private void injectModulesFragment(ModulesFragment instance) {
            ModulesFragmentInjector.setModulesAdapter(instance, ToolsProviderFactory.proxyProvide());
            ModulesFragmentInjector.setTracker(instance, pixelTrackerBuilderProvider.get());
            ModulesFragmentInjector.setPromoActionHandler(instance, new PromoActionHandler(pixelTrackerBuilderProvider.get()));
            ModulesFragmentInjector.setTabModuleViewModel(instance, tabModuleViewModelProvider.get());
            ModulesFragmentInjector.setAnalyticsTracker(instance, new pixel.AnalyticsTracker(pixelTrackerBuilderProvider.get()));
            ModulesFragmentInjector.setViewModelFactory(instance, mapViewModelFactoryProvider.get());
        }
    }

    private final class HomeFragmentSubcomponentFactory implements HomeFragmentSubcomponent.Builder {
        @Override
        public HomeFragmentSubcomponent create(HomeFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectHomeFragment;
        }

        private void injectHomeFragment(HomeFragment instance) {
            HomeFragmentSetters.setTransitionOptions(instance, transitionOptionsProvider.get());
            HomeFragmentSetters.setViewModelFactory(instance, mapViewModelFactoryProvider.get());
            HomeFragmentSetters.setPromoActionHandler(instance, new PromoActionHandler(pixelTrackerBuilderProvider.get()));
            HomeFragmentSetters.setTracker(instance, pixelTrackerBuilderProvider.get());
            HomeFragmentSetters.setTabModuleViewModel(instance, tabModuleViewModelProvider.get());
            HomeFragmentSetters.setHandler(instance, HandlerFactory.provideHandler());
            HomeFragmentSetters.setModulesAdapter(instance, ToolsProviderFactory.proxyProvide());
            HomeFragmentSetters.setAnalyticsTracker(instance, new pixel.AnalyticsTracker(pixelTrackerBuilderProvider.get()));
        }
    }

    private final class CollectionInjectorFactory implements CollectionInjector.Builder {
        @Override
        public CollectionInjector create(CollectionFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectCollectionFragment;
        }

        private void injectCollectionFragment(CollectionFragment instance) {
            BaseFragmentInjector.injectViewModelFactory(instance, mapViewModelFactoryProvider.get());
        }
    }

    private final class SearcherFragmentSubcomponentFactory implements SearcherFragmentSubcomponent.Builder {
        @Override
        public SearcherFragmentSubcomponent create(SearcherFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectSearcherFragment;
        }

        private void injectSearcherFragment(SearcherFragment instance) {
            ViewModelFactoryInjector.setViewModelFactory(instance, mapViewModelFactoryProvider.get());
        }
    }

    private final class ProfilesInjectorFactory implements ProfilesInjector.Builder {
        @Override
        public ProfilesInjector create(ProfilesFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectProfilesFragment;
        }

        private void injectProfilesFragment(ProfilesFragment instance) {
            instance.setViewModelFactory(mapViewModelFactoryProvider.get());
            instance.setPreferenceHandler(appPreferencesProvider.get());
            instance.setPushNotificationManager(pushNotificationManagerProvider.get());
        }
    }

    private final class ProfilePinFragmentInjectorFactory implements ProfilePinFragmentInjector.Builder {
        @Override
        public ProfilePinFragmentInjector create(ProfilePinFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectProfilePinFragment;
        }

        private void injectProfilePinFragment(ProfilePinFragment instance) {
            instance.setViewModelFactory(mapViewModelFactoryProvider.get());
        }
    }

    private final class STBExpandedControllerInjectorFactory implements STBExpandedControllerInjector.Builder {
        @Override
        public STBExpandedControllerInjector create(STBExpandedControllerActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectSTBExpandedControllerActivity;
        }

        private void injectSTBExpandedControllerActivity(STBExpandedControllerActivity instance) {
            StbExpandedControllerFieldSetter.setCastContext(instance, adsControllerProvider.get());
            StbExpandedControllerFieldSetter.setPixelBuilder(instance, pixelTrackerBuilderProvider.get());
            StbExpandedControllerFieldSetter.setTransitionOptions(instance, transitionOptionsProvider.get());
            StbExpandedControllerFieldSetter.setViewModelFactory(instance, mapViewModelFactoryProvider.get());
        }
    }

    private final class CastExpandedInjectorFactory implements CastExpandedInjector.Builder {
        @Override
        public CastExpandedInjector create(CastExpandedControllerActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectCastExpandedControllerActivity;
        }

        private void injectCastExpandedControllerActivity(CastExpandedControllerActivity instance) {
            CastExpandedControllerInjector.setViewModelFactory(instance, mapViewModelFactoryProvider.get());
            CastExpandedControllerInjector.setCastCallbacks(instance, pixelTrackerBuilderProvider.get());
        }
    }

    private final class DetailFragmentInjectorFactory implements app.di.DetailFragmentInjector.Builder {
        @Override
        public app.di.DetailFragmentInjector create(DetailFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectDetailFragment;
        }

        private void injectDetailFragment(DetailFragment instance) {
            DetailFragmentInjector.injectViewModelFactory(instance, mapViewModelFactoryProvider.get());
        }
    }

    private final class ItemDetailFragmentSubcomponentFactory implements ItemDetailFragmentSubcomponent.Builder {
        @Override
        public ItemDetailFragmentSubcomponent create(ItemDetailFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectItemDetailFragment;
        }

        private void injectItemDetailFragment(ItemDetailFragment instance) {
            ItemDetailFieldSetters.setViewModelFactory(instance, mapViewModelFactoryProvider.get());
            ItemDetailFieldSetters.setTracker(instance, pixelTrackerBuilderProvider.get());
            ItemDetailFieldSetters.setConditionsHelper(instance, appPreferencesProvider.get());
        }
    }

    private final class TvViewSubcomponentFactory implements TvViewSubcomponent.Builder {
        @Override
        public TvViewSubcomponent create(SimilarFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectSimilarFragment;
        }

        private void injectSimilarFragment(SimilarFragment instance) {
            SimilarFragmentInjector.injectFactory(instance, mapViewModelFactoryProvider.get());
        }
    }

    private final class ReceiverSubcomponentFactory implements ReceiverSubcomponent.Builder {
        @Override
        public ReceiverSubcomponent create(EpisodesFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectEpisodesFragment;
        }

        private void injectEpisodesFragment(EpisodesFragment instance) {
            FieldInjector.injectConditionsHelper(instance, appPreferencesProvider.get());
            FieldInjector.injectViewModelFactory(instance, mapViewModelFactoryProvider.get());
        }
    }

    private final class ActionDetailInjectorFactory implements ActionDetailInjector.Builder {
        @Override
        public ActionDetailInjector create(ActionDetailFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectActionDetailFragment;
        }

        private void injectActionDetailFragment(ActionDetailFragment instance) {
            instance.viewModelFactory = mapViewModelFactoryProvider.get();
        }
    }

    // --- downloads ---
    private final class DownloadFragmentInjectorFactory implements app.di.DownloadFragmentInjector.Builder {
        @Override
        public app.di.DownloadFragmentInjector create(DownloadFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectDownloadFragment;
        }

        private void injectDownloadFragment(DownloadFragment instance) {
            app.downloads.DownloadFragmentInjector.injectFactoryViewModel(instance, mapViewModelFactoryProvider.get());
        }
    }

    private final class OfflineFragmentBindingFactory implements OfflineFragmentBinding.Builder {
        @Override
        public OfflineFragmentBinding create(OfflineFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectOfflineFragment;
        }

        private void injectOfflineFragment(OfflineFragment instance) {
            OfflineFragmentInjector.injectViewModelFactory(instance, mapViewModelFactoryProvider.get());
        }
    }

    // --- account ---

    /**
     * ProfileEditionViewModel takes the profile screens' repositories in the constructor; the
     * pixel tracker and the disposables of BaseViewModel are set afterwards.
     */
    private ProfileEditionViewModel profileEditionViewModel() {
        ProfileEditionViewModel instance = new ProfileEditionViewModel(serviceDirectoryRepositoryProvider.get(), initDataProvider.get(), profileRepositoryProvider.get(), appPreferencesProvider.get(), initDataRepositoryProvider.get(), voucherServiceProvider.get());
        app.base.InjectionHelper.injectPixelTrackerBuilder(instance, pixelTrackerBuilderProvider.get());
        app.base.InjectionHelper.injectDisposables(instance, CompositeDisposableFactory.proxyProvide(appModule));
        return instance;
    }

    private final class AutoLoginAKFragmentBindingFactory implements AutoLoginAKFragmentBinding.Builder {
        @Override
        public AutoLoginAKFragmentBinding create(AutoLoginAKFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                AutoLoginAKFragmentInjector.injectViewModelFactory(instance, mapViewModelFactoryProvider.get());
                AutoLoginAKFragmentInjector.injectSessionPrefs(instance, appPreferencesProvider.get());
            };
        }
    }

    private final class RememberAKFragmentInjectorFactory implements RememberAKFragmentInjector.Builder {
        @Override
        public RememberAKFragmentInjector create(RememberAKFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> com.callarix.android.views.login.views.login.RememberAKFragmentInjector.injectViewModelFactory(instance, mapViewModelFactoryProvider.get());
        }
    }

    private final class LoginErrorFragmentSubcomponentFactory implements LoginErrorFragmentSubcomponent.Builder {
        @Override
        public LoginErrorFragmentSubcomponent create(LoginErrorFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> LoginErrorFragmentInjector.injectViewModelFactory(instance, mapViewModelFactoryProvider.get());
        }
    }

    private final class LoginForgottenDataFragmentSubcomponentFactory implements LoginForgottenDataFragmentSubcomponent.Builder {
        @Override
        public LoginForgottenDataFragmentSubcomponent create(ForgottenDataFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> ForgottenDataFragmentInjector.injectViewModelFactory(instance, mapViewModelFactoryProvider.get());
        }
    }

    private final class LoginMultiOffersFragmentBindingFactory implements LoginMultiOffersFragmentBinding.Builder {
        @Override
        public LoginMultiOffersFragmentBinding create(LoginMultiOffersFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> LoginMultiOffersFragmentInjector.injectViewModelFactory(instance, mapViewModelFactoryProvider.get());
        }
    }

    private final class LoginVoucherFragmentSubcomponentFactory implements LoginVoucherFragmentSubcomponent.Builder {
        @Override
        public LoginVoucherFragmentSubcomponent create(LoginVoucherFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                LoginVoucherFragmentInjector.injectTracker(instance, pixelTrackerBuilderProvider.get());
                LoginVoucherFragmentInjector.injectViewModelFactory(instance, mapViewModelFactoryProvider.get());
            };
        }
    }

    private final class LoginVoucherInfoFragmentSubcomponentFactory implements LoginVoucherInfoFragmentSubcomponent.Builder {
        @Override
        public LoginVoucherInfoFragmentSubcomponent create(LoginVoucherInfoFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> LoginVoucherInfoFragmentInjector.injectViewModelFactory(instance, mapViewModelFactoryProvider.get());
        }
    }

    private final class ProfileCreateFragmentBindingFactory implements ProfileCreateFragmentBinding.Builder {
        @Override
        public ProfileCreateFragmentBinding create(ProfileCreateFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                ProfileCreateInjector.injectTransitionOptions(instance, transitionOptionsProvider.get());
                ProfileCreateInjector.injectViewModelFactory(instance, mapViewModelFactoryProvider.get());
            };
        }
    }

    private final class ProfileEditInjectorFactory implements ProfileEditInjector.Builder {
        @Override
        public ProfileEditInjector create(ProfileEditFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                ProfileEditFragmentInjector.injectViewModelFactory(instance, mapViewModelFactoryProvider.get());
                ProfileEditFragmentInjector.injectTransitionOptions(instance, transitionOptionsProvider.get());
            };
        }
    }

    // --- epg ---
    private final class EpgFragmentSubcomponentFactory implements app.di.EpgFragmentSubcomponent.Builder {
        @Override
        public app.di.EpgFragmentSubcomponent create(com.callarix.android.views.epg.EpgFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> app.epg.EpgFragmentInjector.injectFactoryViewModel(instance, mapViewModelFactoryProvider.get());
        }
    }

    private final class EpgGridFragmentSubcomponentFactory implements app.di.EpgGridFragmentSubcomponent.Builder {
        @Override
        public app.di.EpgGridFragmentSubcomponent create(com.callarix.android.views.epg.EpgGridFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> app.epg.EpgGridFragmentInjector.injectFactoryViewModel(instance, mapViewModelFactoryProvider.get());
        }
    }
    // --- epg end ---

    // --- player ---
    /**
     * The player view models take their repositories in the constructor; the executor, the
     * decoder-failure preferences and the pixel builder are fields, set afterwards.
     */
    private player.PlaybackViewModel playbackViewModel() {
        player.PlaybackViewModel instance = new player.PlaybackViewModel(serviceDirectoryRepositoryProvider.get(), bookMarkingRepositoryProvider.get(), playbackRepositoryProvider.get(), sessionRepositoryProvider.get(), audioSubtitleVodRepositoryProvider.get(), adInfoRepositoryProvider.get(), watermarkRepositoryProvider.get(), initDataRepositoryProvider.get(), youboraManagerProvider.get(), offlineServiceProvider.get(), streamUrlBuilderProvider.get(), downloadRepositoryProvider.get(), cdnTokenManagerProvider.get());
        injectPlayerViewModel(instance);
        return instance;
    }

    private player.LiveEventsViewModel liveEventsViewModel() {
        player.LiveEventsViewModel instance = new player.LiveEventsViewModel(serviceDirectoryRepositoryProvider.get(), playbackRepositoryProvider.get(), playerEpgRepositoryProvider.get(), sessionRepositoryProvider.get(), audioSubtitleLiveRepositoryProvider.get(), adInfoRepositoryProvider.get(), watermarkRepositoryProvider.get(), initDataRepositoryProvider.get(), youboraManagerProvider.get(), offlineServiceProvider.get(), cdnTokenManagerProvider.get());
        injectPlayerViewModel(instance);
        return instance;
    }

    private void injectPlayerViewModel(player.PlayerViewModel instance) {
        player.PlayerViewModel_MembersInjector.injectExecutor(instance, executorProvider.get());
        player.PlayerViewModel_MembersInjector.injectDecoderFailures(instance, appPreferencesProvider.get());
        player.PlayerViewModel_MembersInjector.injectAnalyticsTracker(instance, pixelTrackerBuilderProvider.get());
    }

    private void injectVideoViewFragment(com.callarix.android.views.player.VideoViewFragment instance) {
        com.callarix.android.views.player.VideoViewFragmentInjector.injectInitDataProvider(instance, initDataProvider.get());
        com.callarix.android.views.player.VideoViewFragmentInjector.injectHandler(instance, playerModule.provideMainHandler());
        com.callarix.android.views.player.VideoViewFragmentInjector.injectMediaSourceFactory(instance, playerModule.provideMediaSourceFactory(playerModule.provideDataSourceFactory(application)));
        com.callarix.android.views.player.VideoViewFragmentInjector.injectTrackSelector(instance, new app.player2.TrackSelector());
        com.callarix.android.views.player.VideoViewFragmentInjector.injectDefaultTrackSelector(instance, playerModule.provideSessionHelper(application));
        com.callarix.android.views.player.VideoViewFragmentInjector.injectViewModelFactory(instance, mapViewModelFactoryProvider.get());
    }

    private final class PlayerInjectorFactory implements app.di.PlayerInjector.Builder {
        @Override
        public app.di.PlayerInjector create(com.callarix.android.views.PlayerActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> com.callarix.android.views.PlayerActivityInjector.injectViewModelFactory(instance, mapViewModelFactoryProvider.get());
        }
    }

    private final class VideoViewVodFragmentSubcomponentFactory implements app.di.VideoViewVodFragmentSubcomponent.Builder {
        @Override
        public app.di.VideoViewVodFragmentSubcomponent create(com.callarix.android.views.player.VideoViewVodFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectVideoViewVodFragment;
        }

        private void injectVideoViewVodFragment(com.callarix.android.views.player.VideoViewVodFragment instance) {
            injectVideoViewFragment(instance);
            com.callarix.android.views.player.VideoViewVodFragmentInjector.injectVodEventSource(instance, commonValuesFacadeProvider.get());
            com.callarix.android.views.player.VideoViewVodFragmentInjector.injectVodReporter(instance, offlineServiceProvider.get());
            com.callarix.android.views.player.VideoViewVodFragmentInjector.injectVodListener(instance, pixelTrackerBuilderProvider.get());
        }
    }

    private final class VideoViewLiveFragmentSubcomponentFactory implements app.di.VideoViewLiveFragmentSubcomponent.Builder {
        @Override
        public app.di.VideoViewLiveFragmentSubcomponent create(com.callarix.android.views.player.VideoViewLiveFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectVideoViewLiveFragment;
        }

        private void injectVideoViewLiveFragment(com.callarix.android.views.player.VideoViewLiveFragment instance) {
            injectVideoViewFragment(instance);
            com.callarix.android.views.player.VideoViewLiveFragmentInjector.injectCommonValuesFacade(instance, commonValuesFacadeProvider.get());
            com.callarix.android.views.player.VideoViewLiveFragmentInjector.injectLoadControl(instance, playerModule.provideLoadControl());
            com.callarix.android.views.player.VideoViewLiveFragmentInjector.injectOfflineService(instance, offlineServiceProvider.get());
            com.callarix.android.views.player.VideoViewLiveFragmentInjector.injectTracker(instance, pixelTrackerBuilderProvider.get());
        }
    }
    // --- end player ---

    // --- browse ---
    private final class MenuFragmentSubcomponentFactory implements app.di.MenuFragmentSubcomponent.Builder {
        @Override
        public app.di.MenuFragmentSubcomponent create(com.callarix.android.views.menu.MenuFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectMenuFragment;
        }

        private void injectMenuFragment(com.callarix.android.views.menu.MenuFragment instance) {
            com.callarix.android.views.menu.MenuFragmentInjector.setMenuAdapter(instance, new adapter.MenuAdapter());
            com.callarix.android.views.menu.MenuFragmentInjector.setAnalyticsTracker(instance, pixelTrackerBuilderProvider.get());
            com.callarix.android.views.menu.MenuFragmentInjector.setAppPreferences(instance, appPreferencesProvider.get());
            com.callarix.android.views.menu.MenuFragmentInjector.setLogger(instance, menuLogSinkProvider.get());
            com.callarix.android.views.menu.MenuFragmentInjector.setAvatarRequestOptions(instance, transitionOptionsProvider.get());
            com.callarix.android.views.menu.MenuFragmentInjector.setViewModelFactory(instance, mapViewModelFactoryProvider.get());
        }
    }
    // --- browse end ---

    // --- settings ---

    /**
     * The error popups (views/popups) share ErrorDialogFragment's one injected member, the pixel
     * builder; each popup class is bound to this factory.
     */
    private final class ErrorDialogFragmentInjectorFactory implements AndroidInjector.Factory<com.callarix.android.views.popups.ErrorDialogFragment> {
        @Override
        public AndroidInjector<com.callarix.android.views.popups.ErrorDialogFragment> create(com.callarix.android.views.popups.ErrorDialogFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectErrorDialogFragment;
        }

        private void injectErrorDialogFragment(com.callarix.android.views.popups.ErrorDialogFragment instance) {
            instance.pixelBuilder = pixelTrackerBuilderProvider.get();
        }
    }

    private final class SettingsFragmentSubcomponentFactory implements app.di.SettingsFragmentSubcomponent.Builder {
        @Override
        public app.di.SettingsFragmentSubcomponent create(com.callarix.android.views.settings.SettingsFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectSettingsFragment;
        }

        private void injectSettingsFragment(com.callarix.android.views.settings.SettingsFragment instance) {
            com.callarix.android.views.settings.SettingsFragmentInjector.injectViewModelFactory(instance, mapViewModelFactoryProvider.get());
            com.callarix.android.views.settings.SettingsFragmentInjector.injectTracker(instance, pixelTrackerBuilderProvider.get());
        }
    }

    private final class DownloadSettingsFragmentInjectorFactory implements app.di.DownloadSettingsFragmentInjector.Builder {
        @Override
        public app.di.DownloadSettingsFragmentInjector create(com.callarix.android.views.settings.DownloadSettingsFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectDownloadSettingsFragment;
        }

        private void injectDownloadSettingsFragment(com.callarix.android.views.settings.DownloadSettingsFragment instance) {
            com.callarix.android.views.settings.DownloadSettingsFragmentInjector.injectViewModelFactory(instance, mapViewModelFactoryProvider.get());
            com.callarix.android.views.settings.DownloadSettingsFragmentInjector.injectTracker(instance, pixelTrackerBuilderProvider.get());
            com.callarix.android.views.settings.DownloadSettingsFragmentInjector.injectExecutor(instance, executorProvider.get());
        }
    }

    private final class NotificationsFragmentBindingFactory implements app.di.NotificationsFragmentBinding.Builder {
        @Override
        public app.di.NotificationsFragmentBinding create(com.callarix.android.views.notifications.NotificationsFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectNotificationsFragment;
        }

        private void injectNotificationsFragment(com.callarix.android.views.notifications.NotificationsFragment instance) {
            instance.viewModelFactory = mapViewModelFactoryProvider.get();
            instance.pixelTracker = pixelTrackerBuilderProvider.get();
            instance.pushNotificationManager = pushNotificationManagerProvider.get();
        }
    }

    /**
     * The tablet download-settings pane (SettingsDetailDownloadFragment).
     */
    private final class GridViewSubcomponentFactory implements app.di.GridViewSubcomponent.Builder {
        @Override
        public app.di.GridViewSubcomponent create(app.settings.SettingsDetailDownloadFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectSettingsDetailDownloadFragment;
        }

        private void injectSettingsDetailDownloadFragment(app.settings.SettingsDetailDownloadFragment instance) {
            app.settings.DownloadSettingsFragmentInjector.injectViewModelFactory(instance, mapViewModelFactoryProvider.get());
            app.settings.DownloadSettingsFragmentInjector.injectTracker(instance, pixelTrackerBuilderProvider.get());
        }
    }

    /**
     * The tablet notifications pane (SettingsDetailNotificationsFragment).
     */
    private final class ServiceSubcomponentFactory implements app.di.ServiceSubcomponent.Builder {
        @Override
        public app.di.ServiceSubcomponent create(app.settings.SettingsDetailNotificationsFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectSettingsDetailNotificationsFragment;
        }

        private void injectSettingsDetailNotificationsFragment(app.settings.SettingsDetailNotificationsFragment instance) {
            app.settings.NotificationsFragmentInjector.injectViewModelFactory(instance, mapViewModelFactoryProvider.get());
            app.settings.NotificationsFragmentInjector.injectTracker(instance, pixelTrackerBuilderProvider.get());
        }
    }

    // --- aura ---
    private final class AuraFragmentBindingFactory implements AuraFragmentBinding.Builder {
        @Override
        public AuraFragmentBinding create(AuraFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectAuraFragment;
        }

        private void injectAuraFragment(AuraFragment instance) {
            AuraFragmentInjector.injectFactoryViewModel(instance, mapViewModelFactoryProvider.get());
            AuraFragmentInjector.injectPixelBuilder(instance, pixelTrackerBuilderProvider.get());
        }
    }

    // --- leftovers ---
    /**
     * The web view the home and modules screens open for a URL; its view model rebuilds the URL
     * with the user's data.
     */
    private final class WebViewActivityInjectorFactory implements app.di.WebViewActivityInjector.Builder {
        @Override
        public app.di.WebViewActivityInjector create(com.callarix.android.views.activityWebView.WebViewActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return this::injectWebViewActivity;
        }

        private void injectWebViewActivity(com.callarix.android.views.activityWebView.WebViewActivity instance) {
            com.callarix.android.views.activityWebView.WebViewActivityInjector.setUrlProvider(instance, viewmodel.UrlViewModelFactory.newInstance(sessionStateProvider.get()));
        }
    }

    // --- account2 ---

    /**
     * The screen after unlinking is the login screen with its own layout: LoginFragment's members
     * and the transition options of its avatar.
     */
    private final class LoginAfterUnlinkedFragmentSubcomponentFactory implements app.di.LoginAfterUnlinkedFragmentSubcomponent.Builder {
        @Override
        public app.di.LoginAfterUnlinkedFragmentSubcomponent create(com.callarix.android.views.login.views.loginAfterUnlinked.LoginAfterUnlinkedFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                LoginFragmentInjector.injectTracker(instance, pixelTrackerBuilderProvider.get());
                LoginFragmentInjector.injectViewModelFactory(instance, mapViewModelFactoryProvider.get());
                app.navigation.LoginAfterUnlinkedFragmentInjector.injectFragment(instance, transitionOptionsProvider.get());
            };
        }
    }

    private final class ProfileAvatarFragmentBindingFactory implements app.di.ProfileAvatarFragmentBinding.Builder {
        @Override
        public app.di.ProfileAvatarFragmentBinding create(com.callarix.android.views.profiles.views.profileAvatar.ProfileAvatarFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> app.profile.ProfileAvatarFragmentInjector.injectViewModelFactory(instance, mapViewModelFactoryProvider.get());
        }
    }

    // --- profpass ---
    private final class ProfilePasswordInjectorFactory implements app.di.ProfilePasswordInjector.Builder {
        @Override
        public app.di.ProfilePasswordInjector create(com.callarix.android.views.profiles.views.profileIdentification.ProfilePasswordFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> instance.setViewModelFactory(mapViewModelFactoryProvider.get());
        }
    }

    // --- chromecast ---
    private final class STBMiniFragmentInjectorFactory implements app.di.STBMiniFragmentInjector.Builder {
        @Override
        public app.di.STBMiniFragmentInjector create(com.callarix.android.views.cast.stb.STBMiniFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                stb.status.StbMiniFragmentFieldSetter.setCastContext(instance, adsControllerProvider.get());
                stb.status.StbMiniFragmentFieldSetter.setPixelBuilder(instance, pixelTrackerBuilderProvider.get());
                stb.status.StbMiniFragmentFieldSetter.setViewModelFactory(instance, mapViewModelFactoryProvider.get());
            };
        }
    }
}
