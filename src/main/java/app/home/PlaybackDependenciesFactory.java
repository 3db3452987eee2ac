package app.home;

import app.repository.SessionState;
import app.repository.BookMarkingRepository;
import app.repository.BoBDeviceDiscovery;
import app.repository.CfgMenuRepository;
import app.repository.ContentListRepository;
import app.repository.DownloadsRepository;
import app.repository.OfflineService;
import app.repository.ProfileRepository;
import app.repository.RightsEvaluator;
import app.repository.SeasonRepository;
import app.repository.ServiceDirectoryRepository;
import app.repository.StbDiscovery;
import app.repository.TrackingSeriesRepo;
import app.repository.VoucherService;

import app.startup.LoginManager;
import app.util.AppPreferences;

import ig.e_2;

import mg.a_2;

/**
 * Builds a new HomeViewModel on each get() call. All sixteen dependencies go through the
 * constructor, and nothing is injected afterwards.
 */
public final class PlaybackDependenciesFactory implements e_2<HomeViewModel> {
    private final a_2<CfgMenuRepository> cfgMenuRepositoryProvider;

    private final a_2<SessionState> authRepositoryProvider;

    private final a_2<ProfileRepository> profileRepositoryProvider;

    private final a_2<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider;

    private final a_2<DownloadsRepository> downloadsRepositoryProvider;

    private final a_2<VoucherService> voucherServiceProvider;

    private final a_2<OfflineService> offlineServiceProvider;

    private final a_2<StbDiscovery> stbDiscoveryProvider;

    private final a_2<BoBDeviceDiscovery> deviceDiscoveryProvider;

    private final a_2<SeasonRepository> seasonRepositoryProvider;

    private final a_2<RightsEvaluator> rightsEvaluatorProvider;

    private final a_2<AppPreferences> preferencesProvider;

    private final a_2<LoginManager> loginManagerProvider;

    private final a_2<BookMarkingRepository> bookMarkingRepositoryProvider;

    private final a_2<ContentListRepository> contentListRepositoryProvider;

    private final a_2<TrackingSeriesRepo> trackingSeriesRepoProvider;

    /**
     * Keeps the providers exactly as given; no provider is read until get() is called.
     */
    public PlaybackDependenciesFactory(a_2<CfgMenuRepository> cfgMenuRepositoryProvider, a_2<SessionState> authRepositoryProvider, a_2<ProfileRepository> profileRepositoryProvider, a_2<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider, a_2<DownloadsRepository> downloadsRepositoryProvider, a_2<VoucherService> voucherServiceProvider, a_2<OfflineService> offlineServiceProvider, a_2<StbDiscovery> stbDiscoveryProvider, a_2<BoBDeviceDiscovery> deviceDiscoveryProvider, a_2<SeasonRepository> seasonRepositoryProvider, a_2<RightsEvaluator> rightsEvaluatorProvider, a_2<AppPreferences> preferencesProvider, a_2<LoginManager> loginManagerProvider, a_2<BookMarkingRepository> bookMarkingRepositoryProvider, a_2<ContentListRepository> contentListRepositoryProvider, a_2<TrackingSeriesRepo> trackingSeriesRepoProvider) {
        this.cfgMenuRepositoryProvider = cfgMenuRepositoryProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.serviceDirectoryRepositoryProvider = serviceDirectoryRepositoryProvider;
        this.downloadsRepositoryProvider = downloadsRepositoryProvider;
        this.voucherServiceProvider = voucherServiceProvider;
        this.offlineServiceProvider = offlineServiceProvider;
        this.stbDiscoveryProvider = stbDiscoveryProvider;
        this.deviceDiscoveryProvider = deviceDiscoveryProvider;
        this.seasonRepositoryProvider = seasonRepositoryProvider;
        this.rightsEvaluatorProvider = rightsEvaluatorProvider;
        this.preferencesProvider = preferencesProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.bookMarkingRepositoryProvider = bookMarkingRepositoryProvider;
        this.contentListRepositoryProvider = contentListRepositoryProvider;
        this.trackingSeriesRepoProvider = trackingSeriesRepoProvider;
    }

    public static PlaybackDependenciesFactory create(a_2<CfgMenuRepository> cfgMenuRepositoryProvider, a_2<SessionState> authRepositoryProvider, a_2<ProfileRepository> profileRepositoryProvider, a_2<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider, a_2<DownloadsRepository> downloadsRepositoryProvider, a_2<VoucherService> voucherServiceProvider, a_2<OfflineService> offlineServiceProvider, a_2<StbDiscovery> stbDiscoveryProvider, a_2<BoBDeviceDiscovery> deviceDiscoveryProvider, a_2<SeasonRepository> seasonRepositoryProvider, a_2<RightsEvaluator> rightsEvaluatorProvider, a_2<AppPreferences> preferencesProvider, a_2<LoginManager> loginManagerProvider, a_2<BookMarkingRepository> bookMarkingRepositoryProvider, a_2<ContentListRepository> contentListRepositoryProvider, a_2<TrackingSeriesRepo> trackingSeriesRepoProvider) {
        return new PlaybackDependenciesFactory(cfgMenuRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, serviceDirectoryRepositoryProvider, downloadsRepositoryProvider, voucherServiceProvider, offlineServiceProvider, stbDiscoveryProvider, deviceDiscoveryProvider, seasonRepositoryProvider, rightsEvaluatorProvider, preferencesProvider, loginManagerProvider, bookMarkingRepositoryProvider, contentListRepositoryProvider, trackingSeriesRepoProvider);
    }

    /**
     * Arguments are paired with the HomeViewModel constructor by position, not by name. For
     * example, getHistoryMovies receives the BookMarkingRepository, and watermarkService receives
     * the ContentListRepository. Adding or moving a dependency means changing the fields, both
     * factory methods, get() and the constructor in the same order.
     */
    public static HomeViewModel newInstance(CfgMenuRepository service, SessionState userUseCase, ProfileRepository profileUseCase, ServiceDirectoryRepository layoutUseCase, DownloadsRepository downloadUseCase, VoucherService voucherService, OfflineService offlineService, StbDiscovery stbDiscovery, BoBDeviceDiscovery devicesDiscoveryUseCase, SeasonRepository seasonUseCase, RightsEvaluator rightsEvaluator, AppPreferences preferences, LoginManager loginManager, BookMarkingRepository getHistoryMovies, ContentListRepository watermarkService, TrackingSeriesRepo episodeService) {
        return new HomeViewModel(service, userUseCase, profileUseCase, layoutUseCase, downloadUseCase, voucherService, offlineService, stbDiscovery, devicesDiscoveryUseCase, seasonUseCase, rightsEvaluator, preferences, loginManager, getHistoryMovies, watermarkService, episodeService);
    }

    @Override
    public HomeViewModel get() {
        // Reads every provider once per call and passes the values in the order newInstance
        // declares.
        return newInstance(cfgMenuRepositoryProvider.get(), authRepositoryProvider.get(), profileRepositoryProvider.get(), serviceDirectoryRepositoryProvider.get(), downloadsRepositoryProvider.get(), voucherServiceProvider.get(), offlineServiceProvider.get(), stbDiscoveryProvider.get(), deviceDiscoveryProvider.get(), seasonRepositoryProvider.get(), rightsEvaluatorProvider.get(), preferencesProvider.get(), loginManagerProvider.get(), bookMarkingRepositoryProvider.get(), contentListRepositoryProvider.get(), trackingSeriesRepoProvider.get());
    }
}
