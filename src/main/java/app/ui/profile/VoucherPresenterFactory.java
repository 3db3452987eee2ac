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
public final class VoucherPresenterFactory implements Factory<ProfileCreateViewModel> {

    private final Provider<ServiceDirectoryRepository> repositoryProvider;

    private final Provider<InitDataProvider> sessionProvider;

    private final Provider<ProfileRepository> catalogProvider;

    private final Provider<AppPreferences> userDataProvider;

    private final Provider<InitDataRepository> deviceProvider;

    private final Provider<VoucherService> profileProvider;

    private final Provider<PixelTracker.PixelTrackerBuilder> injectorProvider;

    private final Provider<io.reactivex.disposables.CompositeDisposable> subscriptionsProvider;

    /**
     * Arguments are stored by position, and the field names differ from the parameter names.
     * Order, not naming, decides which provider feeds which constructor argument.
     */
    public VoucherPresenterFactory(Provider<ServiceDirectoryRepository> profileRepository, Provider<InitDataProvider> networkServiceProvider, Provider<ProfileRepository> dataRemoteProvider, Provider<AppPreferences> dataLocalProvider, Provider<InitDataRepository> initDataRepositoryProvider, Provider<VoucherService> commonValuesRepositoryProvider, Provider<PixelTracker.PixelTrackerBuilder> appInfoProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
        this.repositoryProvider = profileRepository;
        this.sessionProvider = networkServiceProvider;
        this.catalogProvider = dataRemoteProvider;
        this.userDataProvider = dataLocalProvider;
        this.deviceProvider = initDataRepositoryProvider;
        this.profileProvider = commonValuesRepositoryProvider;
        this.injectorProvider = appInfoProvider;
        this.subscriptionsProvider = disposablesProvider;
    }

    public static VoucherPresenterFactory create(Provider<ServiceDirectoryRepository> profileRepository, Provider<InitDataProvider> networkServiceProvider, Provider<ProfileRepository> dataRemoteProvider, Provider<AppPreferences> dataLocalProvider, Provider<InitDataRepository> initDataRepositoryProvider, Provider<VoucherService> commonValuesRepositoryProvider, Provider<PixelTracker.PixelTrackerBuilder> appInfoProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
        return new VoucherPresenterFactory(profileRepository, networkServiceProvider, dataRemoteProvider, dataLocalProvider, initDataRepositoryProvider, commonValuesRepositoryProvider, appInfoProvider, disposablesProvider);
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
        ProfileCreateViewModel instance = newInstance(repositoryProvider.get(), sessionProvider.get(), catalogProvider.get(), userDataProvider.get(), deviceProvider.get(), profileProvider.get());
        // These two are injected after construction, so the ProfileCreateViewModel constructor cannot
        // use them. Each get call also asks both providers again.
        InjectionHelper.injectPixelTrackerBuilder(instance, injectorProvider.get());
        InjectionHelper.injectDisposables(instance, subscriptionsProvider.get());
        return instance;
    }

}
