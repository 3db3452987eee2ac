/*
 * Supplies HomeViewModel instances for dependency injection by holding sixteen Provider objects
 * and resolving them only when a view model is requested. The static create method wraps the
 * providers in a factory, get() asks each provider for its current value, and newInstance hands
 * those values to the HomeViewModel constructor. The factory keeps no state beyond its final
 * provider fields, so each get() call builds a separate HomeViewModel. Whether the dependencies
 * inside are shared between calls is decided by the providers, not here.
 */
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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new HomeViewModel on each get() call. All sixteen dependencies go through the
 * constructor, and nothing is injected afterwards.
 */
public final class HomeViewModelFactory implements Factory<HomeViewModel> {
    /**
     * Each provider field is final and set once by the constructor. The fields are listed in the
     * same order as the newInstance parameters, and get() reads them in that order.
     */
    private final Provider<CfgMenuRepository> cfgMenuRepositoryProvider;

    /**
     * Resolved into the second constructor argument, which newInstance names userUseCase.
     */
    private final Provider<SessionState> sessionStateProvider;

    private final Provider<ProfileRepository> profileRepositoryProvider;

    private final Provider<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider;

    private final Provider<DownloadsRepository> downloadsRepositoryProvider;

    private final Provider<VoucherService> voucherServiceProvider;

    private final Provider<OfflineService> offlineServiceProvider;

    private final Provider<StbDiscovery> stbDiscoveryProvider;

    /**
     * Holds the BoBDeviceDiscovery provider, a different type from the StbDiscovery provider
     * above. It fills the ninth newInstance parameter, devicesDiscoveryUseCase, while StbDiscovery
     * fills the eighth.
     */
    private final Provider<BoBDeviceDiscovery> deviceDiscoveryProvider;

    private final Provider<SeasonRepository> seasonRepositoryProvider;

    private final Provider<RightsEvaluator> rightsEvaluatorProvider;

    private final Provider<AppPreferences> preferencesProvider;

    private final Provider<LoginManager> loginManagerProvider;

    private final Provider<BookMarkingRepository> bookMarkingRepositoryProvider;

    private final Provider<ContentListRepository> contentListRepositoryProvider;

    /**
     * Last of the sixteen providers; it feeds the final constructor argument, episodeService.
     */
    private final Provider<TrackingSeriesRepo> trackingSeriesRepoProvider;

    /**
     * Keeps the providers exactly as given; no provider is read until get() is called.
     */
    public HomeViewModelFactory(Provider<CfgMenuRepository> cfgMenuRepositoryProvider, Provider<SessionState> sessionStateProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider, Provider<DownloadsRepository> downloadsRepositoryProvider, Provider<VoucherService> voucherServiceProvider, Provider<OfflineService> offlineServiceProvider, Provider<StbDiscovery> stbDiscoveryProvider, Provider<BoBDeviceDiscovery> deviceDiscoveryProvider, Provider<SeasonRepository> seasonRepositoryProvider, Provider<RightsEvaluator> rightsEvaluatorProvider, Provider<AppPreferences> preferencesProvider, Provider<LoginManager> loginManagerProvider, Provider<BookMarkingRepository> bookMarkingRepositoryProvider, Provider<ContentListRepository> contentListRepositoryProvider, Provider<TrackingSeriesRepo> trackingSeriesRepoProvider) {
        // No argument is checked for null here, so a null provider is stored silently and only
        // fails with a NullPointerException when get() dereferences it.
        this.cfgMenuRepositoryProvider = cfgMenuRepositoryProvider;
        this.sessionStateProvider = sessionStateProvider;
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

    /**
     * Offers a static entry point that only calls the constructor with the same sixteen providers
     * in the same order, so building the factory this way or with new gives an equivalent object.
     */
    public static HomeViewModelFactory create(Provider<CfgMenuRepository> cfgMenuRepositoryProvider, Provider<SessionState> sessionStateProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider, Provider<DownloadsRepository> downloadsRepositoryProvider, Provider<VoucherService> voucherServiceProvider, Provider<OfflineService> offlineServiceProvider, Provider<StbDiscovery> stbDiscoveryProvider, Provider<BoBDeviceDiscovery> deviceDiscoveryProvider, Provider<SeasonRepository> seasonRepositoryProvider, Provider<RightsEvaluator> rightsEvaluatorProvider, Provider<AppPreferences> preferencesProvider, Provider<LoginManager> loginManagerProvider, Provider<BookMarkingRepository> bookMarkingRepositoryProvider, Provider<ContentListRepository> contentListRepositoryProvider, Provider<TrackingSeriesRepo> trackingSeriesRepoProvider) {
        return new HomeViewModelFactory(cfgMenuRepositoryProvider, sessionStateProvider, profileRepositoryProvider, serviceDirectoryRepositoryProvider, downloadsRepositoryProvider, voucherServiceProvider, offlineServiceProvider, stbDiscoveryProvider, deviceDiscoveryProvider, seasonRepositoryProvider, rightsEvaluatorProvider, preferencesProvider, loginManagerProvider, bookMarkingRepositoryProvider, contentListRepositoryProvider, trackingSeriesRepoProvider);
    }

    /**
     * Arguments are paired with the HomeViewModel constructor by position, not by name. For
     * example, getHistoryMovies receives the BookMarkingRepository, and watermarkService receives
     * the ContentListRepository. Adding or moving a dependency means changing the fields, both
     * factory methods, get() and the constructor in the same order.
     */
    public static HomeViewModel newInstance(CfgMenuRepository service, SessionState userUseCase, ProfileRepository profileUseCase, ServiceDirectoryRepository layoutUseCase, DownloadsRepository downloadUseCase, VoucherService voucherService, OfflineService offlineService, StbDiscovery stbDiscovery, BoBDeviceDiscovery devicesDiscoveryUseCase, SeasonRepository seasonUseCase, RightsEvaluator rightsEvaluator, AppPreferences preferences, LoginManager loginManager, BookMarkingRepository getHistoryMovies, ContentListRepository watermarkService, TrackingSeriesRepo episodeService) {
        // The values are passed straight through with no checks, so callers that already hold
        // resolved dependencies can call this directly and bypass the providers. Java checks each
        // argument against its declared parameter type, so swapping two arguments of unrelated
        // types fails to compile rather than misbinding at run time.
        return new HomeViewModel(service, userUseCase, profileUseCase, layoutUseCase, downloadUseCase, voucherService, offlineService, stbDiscovery, devicesDiscoveryUseCase, seasonUseCase, rightsEvaluator, preferences, loginManager, getHistoryMovies, watermarkService, episodeService);
    }

    /**
     * Implements the Factory contract, so injection code gets a new HomeViewModel each time it
     * asks this factory. Java evaluates the arguments left to right, so the providers are queried
     * in field order. If any provider throws, the providers after it are never queried and no view
     * model is built.
     */
    @Override
    public HomeViewModel get() {
        // Reads every provider once per call and passes the values in the order newInstance
        // declares.
        return newInstance(cfgMenuRepositoryProvider.get(), sessionStateProvider.get(), profileRepositoryProvider.get(), serviceDirectoryRepositoryProvider.get(), downloadsRepositoryProvider.get(), voucherServiceProvider.get(), offlineServiceProvider.get(), stbDiscoveryProvider.get(), deviceDiscoveryProvider.get(), seasonRepositoryProvider.get(), rightsEvaluatorProvider.get(), preferencesProvider.get(), loginManagerProvider.get(), bookMarkingRepositoryProvider.get(), contentListRepositoryProvider.get(), trackingSeriesRepoProvider.get());
    }
}
