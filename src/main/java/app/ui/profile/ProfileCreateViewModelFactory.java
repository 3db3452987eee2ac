package app.ui.profile;

import app.base.InjectionHelper;
import profile.ProfileCreateViewModel;
import app.pixel.PixelTracker;
import app.repository.InitDataRepository;
import app.repository.ProfileRepository;
import app.repository.ServiceDirectoryRepository;
import app.repository.VoucherService;
import app.startup.InitDataProvider;
import app.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ProfileCreateViewModel on every get call, taking each dependency from its provider at
 * that moment.
 */
public final class ProfileCreateViewModelFactory implements Factory<ProfileCreateViewModel> {

    private final Provider<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider;

    private final Provider<InitDataProvider> initDataProviderProvider;

    private final Provider<ProfileRepository> profileRepositoryProvider;

    private final Provider<AppPreferences> appPreferencesProvider;

    private final Provider<InitDataRepository> initDataRepositoryProvider;

    private final Provider<VoucherService> voucherServiceProvider;

    private final Provider<PixelTracker.PixelTrackerBuilder> pixelTrackerBuilderProvider;

    private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

    public ProfileCreateViewModelFactory(Provider<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider, Provider<InitDataProvider> initDataProviderProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<AppPreferences> appPreferencesProvider, Provider<InitDataRepository> initDataRepositoryProvider, Provider<VoucherService> voucherServiceProvider, Provider<PixelTracker.PixelTrackerBuilder> pixelTrackerBuilderProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
        this.serviceDirectoryRepositoryProvider = serviceDirectoryRepositoryProvider;
        this.initDataProviderProvider = initDataProviderProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.initDataRepositoryProvider = initDataRepositoryProvider;
        this.voucherServiceProvider = voucherServiceProvider;
        this.pixelTrackerBuilderProvider = pixelTrackerBuilderProvider;
        this.disposablesProvider = disposablesProvider;
    }

    public static ProfileCreateViewModelFactory create(Provider<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider, Provider<InitDataProvider> initDataProviderProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<AppPreferences> appPreferencesProvider, Provider<InitDataRepository> initDataRepositoryProvider, Provider<VoucherService> voucherServiceProvider, Provider<PixelTracker.PixelTrackerBuilder> pixelTrackerBuilderProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
        return new ProfileCreateViewModelFactory(serviceDirectoryRepositoryProvider, initDataProviderProvider, profileRepositoryProvider, appPreferencesProvider, initDataRepositoryProvider, voucherServiceProvider, pixelTrackerBuilderProvider, disposablesProvider);
    }

    /**
     * Takes only the six constructor dependencies. get sets the tracker builder and the
     * disposables afterwards.
     */
    public static ProfileCreateViewModel newInstance(ServiceDirectoryRepository profileRepository, InitDataProvider networkServiceProvider, ProfileRepository dataRemoteProvider, AppPreferences dataLocalProvider, InitDataRepository initDataRepositoryProvider, VoucherService commonValuesRepositoryProvider) {
        return new ProfileCreateViewModel(profileRepository, networkServiceProvider, dataRemoteProvider, dataLocalProvider, initDataRepositoryProvider, commonValuesRepositoryProvider);
    }

    @Override
    public ProfileCreateViewModel get() {
        ProfileCreateViewModel instance = newInstance(serviceDirectoryRepositoryProvider.get(), initDataProviderProvider.get(), profileRepositoryProvider.get(), appPreferencesProvider.get(), initDataRepositoryProvider.get(), voucherServiceProvider.get());
        // These two are injected after construction, so the ProfileCreateViewModel constructor cannot
        // use them. Each get call also asks both providers again.
        InjectionHelper.injectPixelTrackerBuilder(instance, pixelTrackerBuilderProvider.get());
        InjectionHelper.injectDisposables(instance, disposablesProvider.get());
        return instance;
    }

}
