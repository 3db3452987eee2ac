/*
 * Builds ProfileAvatarViewModel instances from eight providers kept in fields. Each get resolves
 * all eight again, constructs the view model with six of them, and then hands the remaining two to
 * InjectionHelper. create only wraps the providers. newInstance constructs without the pixel
 * tracker builder and disposables, which leaves their injection to the caller.
 */
package app.profile;

import app.base.InjectionHelper;
import app.pixel.PixelTracker;
import app.repository.InitDataRepository;
import app.repository.ProfileRepository;
import app.repository.ServiceDirectoryRepository;
import app.repository.VoucherService;
import app.startup.InitDataProvider;
import app.util.AppPreferences;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Dagger factory. It passes six dependencies to the constructor, then sets the tracker builder and
 * disposables through InjectionHelper.
 */
public final class ProfileAvatarViewModelFactory implements Factory<ProfileAvatarViewModel> {
  /**
   * Fields hold providers, not values. Whether each get receives fresh or shared objects depends
   * on the providers passed in.
   */
  private final Provider<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider;

  private final Provider<InitDataProvider> initDataProviderProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<InitDataRepository> initDataRepositoryProvider;

  private final Provider<VoucherService> voucherServiceProvider;

  /**
   * This provider and disposablesProvider feed only the steps after construction in get, never the
   * constructor.
   */
  private final Provider<PixelTracker.PixelTrackerBuilder> pixelTrackerBuilderProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  /**
   * Only stores the providers, so no dependency is created until get runs.
   */
  public ProfileAvatarViewModelFactory(
      Provider<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider,
      Provider<InitDataProvider> initDataProviderProvider, Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<InitDataRepository> initDataRepositoryProvider,
      Provider<VoucherService> voucherServiceProvider,
      Provider<PixelTracker.PixelTrackerBuilder> pixelTrackerBuilderProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.serviceDirectoryRepositoryProvider = serviceDirectoryRepositoryProvider;
    this.initDataProviderProvider = initDataProviderProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.initDataRepositoryProvider = initDataRepositoryProvider;
    this.voucherServiceProvider = voucherServiceProvider;
    this.pixelTrackerBuilderProvider = pixelTrackerBuilderProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public ProfileAvatarViewModel get() {
    // The six values are passed by position in the order the ProfileAvatarViewModel constructor
    // takes them. Reordering either side would change which dependency each parameter receives.
    ProfileAvatarViewModel instance = newInstance(serviceDirectoryRepositoryProvider.get(), initDataProviderProvider.get(), profileRepositoryProvider.get(), appPreferencesProvider.get(), initDataRepositoryProvider.get(), voucherServiceProvider.get());
    // Runs only after the constructor has returned, so code inside the constructor cannot see the
    // injected builder or disposables.
    InjectionHelper.injectPixelTrackerBuilder(instance, pixelTrackerBuilderProvider.get());
    InjectionHelper.injectDisposables(instance, disposablesProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor that takes the same eight providers in the same order
   * and adds nothing beyond calling it.
   */
  public static ProfileAvatarViewModelFactory create(
      Provider<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider,
      Provider<InitDataProvider> initDataProviderProvider, Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<InitDataRepository> initDataRepositoryProvider,
      Provider<VoucherService> voucherServiceProvider,
      Provider<PixelTracker.PixelTrackerBuilder> pixelTrackerBuilderProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new ProfileAvatarViewModelFactory(serviceDirectoryRepositoryProvider, initDataProviderProvider, profileRepositoryProvider, appPreferencesProvider, initDataRepositoryProvider, voucherServiceProvider, pixelTrackerBuilderProvider, disposablesProvider);
  }

  /**
   * Takes values that are already resolved and builds the view model only. The injection step in
   * get does not run here.
   */
  public static ProfileAvatarViewModel newInstance(ServiceDirectoryRepository serviceDirectoryRepository,
      InitDataProvider initDataProvider, ProfileRepository profileRepository, AppPreferences appPreferences,
      InitDataRepository initDataRepository, VoucherService voucherService) {
    return new ProfileAvatarViewModel(serviceDirectoryRepository, initDataProvider, profileRepository, appPreferences, initDataRepository, voucherService);
  }
}
