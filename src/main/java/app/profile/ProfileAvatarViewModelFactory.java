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
 * disposables through InjectionHelper. Provider field names do not match their types; for example,
 * presenterProvider supplies a ServiceDirectoryRepository.
 */
public final class ProfileAvatarViewModelFactory implements Factory<ProfileAvatarViewModel> {
  private final Provider<ServiceDirectoryRepository> presenterProvider;

  private final Provider<InitDataProvider> profileProvider;

  private final Provider<ProfileRepository> sessionProvider;

  private final Provider<AppPreferences> tokenProvider;

  private final Provider<InitDataRepository> deviceProvider;

  private final Provider<VoucherService> configProvider;

  private final Provider<PixelTracker.PixelTrackerBuilder> injectorProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public ProfileAvatarViewModelFactory(
      Provider<ServiceDirectoryRepository> presenterProvider,
      Provider<InitDataProvider> profileProvider, Provider<ProfileRepository> sessionProvider,
      Provider<AppPreferences> tokenProvider, Provider<InitDataRepository> deviceProvider,
      Provider<VoucherService> configProvider,
      Provider<PixelTracker.PixelTrackerBuilder> injectorProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.presenterProvider = presenterProvider;
    this.profileProvider = profileProvider;
    this.sessionProvider = sessionProvider;
    this.tokenProvider = tokenProvider;
    this.deviceProvider = deviceProvider;
    this.configProvider = configProvider;
    this.injectorProvider = injectorProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public ProfileAvatarViewModel get() {
    // Argument order follows the parameter types of newInstance. Each provider is queried on every
    // get().
    ProfileAvatarViewModel instance = newInstance(presenterProvider.get(), profileProvider.get(), sessionProvider.get(), tokenProvider.get(), deviceProvider.get(), configProvider.get());
    // Injected after construction, so the constructor cannot use the tracker builder or the
    // disposables.
    InjectionHelper.injectPixelTrackerBuilder(instance, injectorProvider.get());
    InjectionHelper.injectDisposables(instance, disposablesProvider.get());
    return instance;
  }

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public static ProfileAvatarViewModelFactory create(
      Provider<ServiceDirectoryRepository> presenterProvider,
      Provider<InitDataProvider> profileProvider, Provider<ProfileRepository> sessionProvider,
      Provider<AppPreferences> tokenProvider, Provider<InitDataRepository> deviceProvider,
      Provider<VoucherService> configProvider,
      Provider<PixelTracker.PixelTrackerBuilder> injectorProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new ProfileAvatarViewModelFactory(presenterProvider, profileProvider, sessionProvider, tokenProvider, deviceProvider, configProvider, injectorProvider, disposablesProvider);
  }

  /**
   * Creates the view model without the tracker builder and disposables. A caller using this
   * directly must set them itself.
   */
  public static ProfileAvatarViewModel newInstance(ServiceDirectoryRepository presenter,
      InitDataProvider mProfile, ProfileRepository mSession, AppPreferences mToken,
      InitDataRepository mDevice, VoucherService mConfig) {
    return new ProfileAvatarViewModel(presenter, mProfile, mSession, mToken, mDevice, mConfig);
  }
}
