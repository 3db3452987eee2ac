/*
 * Builds ProfileEditViewModel instances for Dagger from nine providers. get takes one value from
 * each of the first seven providers and passes them in the order the view model constructor
 * expects. It then sets the pixel builder and the disposables through ProfileEditViewModelInjector
 * before returning the instance. create only wraps the constructor. newInstance calls the view
 * model constructor alone, without the two injector calls.
 */
package app.profiles.edit;

import app.device3.PixelSender;
import app.offline.LoginManager;
import app.offline.RefreshInitDataManager;
import app.profiles.viewmodels.ProfileEditViewModelInjector;
import app.repository.InitDataRepository;
import app.repository.ProfileRepository;
import app.repository.ServiceDirectoryRepository;
import app.repository.VoucherInfoRepository;
import app.util3.PreferencesManager;

import com.callarix.android.views.profiles.views.profileEdit.ProfileEditViewModel;

import io.reactivex.disposables.CompositeDisposable;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileEditFragmentPresenter_Factory implements Factory<ProfileEditViewModel> {
  /**
   * Providers are stored rather than values, so each get call asks them afresh; whether that
   * yields a new or a shared object depends on how each provider is bound.
   */
  private final Provider<ServiceDirectoryRepository> profileRepositoryProvider;

  private final Provider<RefreshInitDataManager> contentRepositoryProvider;

  private final Provider<ProfileRepository> sessionRepositoryProvider;

  private final Provider<PreferencesManager> userRepositoryProvider;

  private final Provider<InitDataRepository> analyticsProvider;

  private final Provider<VoucherInfoRepository> settingsProvider;

  private final Provider<LoginManager> navigatorProvider;

  private final Provider<PixelSender.Builder> imageLoaderProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public ProfileEditFragmentPresenter_Factory(
      Provider<ServiceDirectoryRepository> profileRepositoryProvider,
      Provider<RefreshInitDataManager> contentRepositoryProvider,
      Provider<ProfileRepository> sessionRepositoryProvider,
      Provider<PreferencesManager> userRepositoryProvider,
      Provider<InitDataRepository> analyticsProvider,
      Provider<VoucherInfoRepository> settingsProvider,
      Provider<LoginManager> navigatorProvider,
      Provider<PixelSender.Builder> imageLoaderProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    // Only stores the providers; none is called here, so construction does no dependency work.
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
    this.navigatorProvider = navigatorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public ProfileEditViewModel get() {
    // Arguments are positional: this provider order must match newInstance's parameters, which are
    // passed straight to the ProfileEditViewModel constructor.
    ProfileEditViewModel instance = newInstance(profileRepositoryProvider.get(), contentRepositoryProvider.get(), sessionRepositoryProvider.get(), userRepositoryProvider.get(), analyticsProvider.get(), settingsProvider.get(), navigatorProvider.get());

    // Member injection runs after construction, so the pixel builder and disposables are not
    // available inside the view model's constructor.
    ProfileEditViewModelInjector.injectPixelBuilder(instance, imageLoaderProvider.get());
    ProfileEditViewModelInjector.injectDisposables(instance, disposablesProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the same nine providers in the same order.
   */
  public static ProfileEditFragmentPresenter_Factory create(
      Provider<ServiceDirectoryRepository> profileRepositoryProvider,
      Provider<RefreshInitDataManager> contentRepositoryProvider,
      Provider<ProfileRepository> sessionRepositoryProvider,
      Provider<PreferencesManager> userRepositoryProvider,
      Provider<InitDataRepository> analyticsProvider,
      Provider<VoucherInfoRepository> settingsProvider,
      Provider<LoginManager> navigatorProvider,
      Provider<PixelSender.Builder> imageLoaderProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new ProfileEditFragmentPresenter_Factory(profileRepositoryProvider, contentRepositoryProvider, sessionRepositoryProvider, userRepositoryProvider, analyticsProvider, settingsProvider, navigatorProvider, imageLoaderProvider, disposablesProvider);
  }

  /**
   * Constructs the view model from seven already resolved values without calling any provider or
   * the member injectors.
   */
  public static ProfileEditViewModel newInstance(ServiceDirectoryRepository profileRepository,
      RefreshInitDataManager contentRepository, ProfileRepository sessionRepository,
      PreferencesManager userRepository, InitDataRepository analytics,
      VoucherInfoRepository settings, LoginManager navigator) {
    return new ProfileEditViewModel(profileRepository, contentRepository, sessionRepository, userRepository, analytics, settings, navigator);
  }
}
