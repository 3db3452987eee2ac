package app.ui.profile;

import app.base.InjectionHelper;
import app.pixel.PixelTracker;
import app.repository.InitDataRepository;
import app.repository.ProfileRepository;
import app.repository.ServiceDirectoryRepository;
import app.repository.VoucherService;
import app.startup.InitDataProvider;
import app.util.AppPreferences;

import ig.e_2;

import mg.a_2;

/**
 * Builds a new VoucherPresenter on every get call, taking each dependency from its provider at
 * that moment.
 */
public final class VoucherPresenterFactory implements e_2<VoucherPresenter> {

    private final a_2<ServiceDirectoryRepository> repositoryProvider;

    private final a_2<InitDataProvider> sessionProvider;

    private final a_2<ProfileRepository> catalogProvider;

    private final a_2<AppPreferences> userDataProvider;

    private final a_2<InitDataRepository> deviceProvider;

    private final a_2<VoucherService> profileProvider;

    private final a_2<PixelTracker.PixelTrackerBuilder> injectorProvider;

    private final a_2<io.reactivex.disposables.a_2> subscriptionsProvider;

    /**
     * Arguments are stored by position, and the field names differ from the parameter names.
     * Order, not naming, decides which provider feeds which constructor argument.
     */
    public VoucherPresenterFactory(a_2<ServiceDirectoryRepository> profileRepository, a_2<InitDataProvider> networkServiceProvider, a_2<ProfileRepository> dataRemoteProvider, a_2<AppPreferences> dataLocalProvider, a_2<InitDataRepository> initDataRepositoryProvider, a_2<VoucherService> commonValuesRepositoryProvider, a_2<PixelTracker.PixelTrackerBuilder> appInfoProvider, a_2<io.reactivex.disposables.a_2> disposablesProvider) {
        this.repositoryProvider = profileRepository;
        this.sessionProvider = networkServiceProvider;
        this.catalogProvider = dataRemoteProvider;
        this.userDataProvider = dataLocalProvider;
        this.deviceProvider = initDataRepositoryProvider;
        this.profileProvider = commonValuesRepositoryProvider;
        this.injectorProvider = appInfoProvider;
        this.subscriptionsProvider = disposablesProvider;
    }

    public static VoucherPresenterFactory create(a_2<ServiceDirectoryRepository> profileRepository, a_2<InitDataProvider> networkServiceProvider, a_2<ProfileRepository> dataRemoteProvider, a_2<AppPreferences> dataLocalProvider, a_2<InitDataRepository> initDataRepositoryProvider, a_2<VoucherService> commonValuesRepositoryProvider, a_2<PixelTracker.PixelTrackerBuilder> appInfoProvider, a_2<io.reactivex.disposables.a_2> disposablesProvider) {
        return new VoucherPresenterFactory(profileRepository, networkServiceProvider, dataRemoteProvider, dataLocalProvider, initDataRepositoryProvider, commonValuesRepositoryProvider, appInfoProvider, disposablesProvider);
    }

    /**
     * Takes only the six constructor dependencies. get sets the tracker builder and the
     * disposables afterwards.
     */
    public static VoucherPresenter newInstance(ServiceDirectoryRepository profileRepository, InitDataProvider networkServiceProvider, ProfileRepository dataRemoteProvider, AppPreferences dataLocalProvider, InitDataRepository initDataRepositoryProvider, VoucherService commonValuesRepositoryProvider) {
        return new VoucherPresenter(profileRepository, networkServiceProvider, dataRemoteProvider, dataLocalProvider, initDataRepositoryProvider, commonValuesRepositoryProvider);
    }

    @Override
    public VoucherPresenter get() {
        VoucherPresenter instance = newInstance(repositoryProvider.get(), sessionProvider.get(), catalogProvider.get(), userDataProvider.get(), deviceProvider.get(), profileProvider.get());
        // These two are injected after construction, so the VoucherPresenter constructor cannot
        // use them. Each get call also asks both providers again.
        InjectionHelper.injectPixelTrackerBuilder(instance, injectorProvider.get());
        InjectionHelper.injectDisposables(instance, subscriptionsProvider.get());
        return instance;
    }

}
