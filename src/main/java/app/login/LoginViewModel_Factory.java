/*
 * Builds LoginViewModel instances for dependency injection. It holds one Provider per dependency,
 * and each get() call pulls a value from every provider, passes the ten repositories to the
 * constructor, then fills the four remaining fields through LoginViewModel_MembersInjector.
 * Whether two instances share a dependency depends on what the providers return. create and
 * newInstance offer the same construction as static methods.
 */
package app.login;

import app.repository.BookMarkingRepository;
import app.repository.CfgMenuRepository;
import app.repository.FavouriteRepository;
import app.repository.IncidentChecker;
import app.repository.InitDataRepository;
import app.repository.ProfileRepository;
import app.repository.RecordingRepository;
import app.repository.SsoAuthService;
import app.repository.TrackingSeriesRepository;
import app.repository.VoucherInfoRepository;

import io.reactivex.disposables.a_2;

import java.util.concurrent.Executor;

import app.offline.LoginManager;

import app.util3.PreferencesManager;

import providers.Factory;
import providers.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Provider field names do not always match their types, so go by the type: accountProvider
   * supplies InitDataRepository and initDataProvider supplies VoucherInfoRepository.
   */
  private final Provider<BookMarkingRepository> userRepoProvider;

  private final Provider<ProfileRepository> sessionProvider;

  private final Provider<RecordingRepository> deviceProvider;

  private final Provider<FavouriteRepository> profileProvider;

  private final Provider<InitDataRepository> accountProvider;

  private final Provider<VoucherInfoRepository> initDataProvider;

  private final Provider<CfgMenuRepository> cfgProvider;

  /**
   * voucherProvider supplies the IncidentChecker, errorProvider the SsoAuthService and
   * attemptsProvider the TrackingSeriesRepository.
   */
  private final Provider<IncidentChecker> voucherProvider;

  private final Provider<SsoAuthService> errorProvider;

  private final Provider<TrackingSeriesRepository> attemptsProvider;

  /**
   * The last four providers are not constructor arguments; get() injects their values after
   * construction.
   */
  private final Provider<a_2> disposableProvider;

  private final Provider<LoginManager> interactorProvider;

  private final Provider<PreferencesManager> configProvider;

  private final Provider<Executor> executorProvider;

  public LoginViewModel_Factory(Provider<BookMarkingRepository> userRepoProvider,
      Provider<ProfileRepository> sessionProvider,
      Provider<RecordingRepository> deviceProvider,
      Provider<FavouriteRepository> profileProvider,
      Provider<InitDataRepository> accountProvider,
      Provider<VoucherInfoRepository> initDataProvider, Provider<CfgMenuRepository> cfgProvider,
      Provider<IncidentChecker> voucherProvider, Provider<SsoAuthService> errorProvider,
      Provider<TrackingSeriesRepository> attemptsProvider,
      Provider<a_2> disposableProvider, Provider<LoginManager> interactorProvider,
      Provider<PreferencesManager> configProvider, Provider<Executor> executorProvider) {
    this.userRepoProvider = userRepoProvider;
    this.sessionProvider = sessionProvider;
    this.deviceProvider = deviceProvider;
    this.profileProvider = profileProvider;
    this.accountProvider = accountProvider;
    this.initDataProvider = initDataProvider;
    this.cfgProvider = cfgProvider;
    this.voucherProvider = voucherProvider;
    this.errorProvider = errorProvider;
    this.attemptsProvider = attemptsProvider;
    this.disposableProvider = disposableProvider;
    this.interactorProvider = interactorProvider;
    this.configProvider = configProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * Arguments follow the LoginViewModel constructor order by type, so the InitDataRepository from
   * accountProvider lands in the fifth slot and the VoucherInfoRepository from initDataProvider in
   * the sixth. Member injection runs only after the constructor returns, so the constructor itself
   * cannot use loginUseCase, executor, disposables or configUseCase.
   */
  @Override
  public LoginViewModel get() {
    LoginViewModel instance = newInstance(userRepoProvider.get(), sessionProvider.get(), deviceProvider.get(), profileProvider.get(), accountProvider.get(), initDataProvider.get(),
        cfgProvider.get(), voucherProvider.get(), errorProvider.get(), attemptsProvider.get());
    LoginViewModel_MembersInjector.injectDisposables(instance, disposableProvider.get());
    LoginViewModel_MembersInjector.injectLoginUseCase(instance, interactorProvider.get());
    LoginViewModel_MembersInjector.injectConfigUseCase(instance, configProvider.get());
    LoginViewModel_MembersInjector.injectExecutor(instance, executorProvider.get());
    return instance;
  }

  /**
   * Static shortcut that only calls the constructor with the same fourteen providers in the same
   * order.
   */
  public static LoginViewModel_Factory create(Provider<BookMarkingRepository> userRepoProvider,
      Provider<ProfileRepository> sessionProvider,
      Provider<RecordingRepository> deviceProvider,
      Provider<FavouriteRepository> profileProvider,
      Provider<InitDataRepository> accountProvider,
      Provider<VoucherInfoRepository> initDataProvider, Provider<CfgMenuRepository> cfgProvider,
      Provider<IncidentChecker> voucherProvider, Provider<SsoAuthService> errorProvider,
      Provider<TrackingSeriesRepository> attemptsProvider,
      Provider<a_2> disposableProvider, Provider<LoginManager> interactorProvider,
      Provider<PreferencesManager> configProvider, Provider<Executor> executorProvider) {
    return new LoginViewModel_Factory(userRepoProvider, sessionProvider, deviceProvider, profileProvider, accountProvider, initDataProvider, cfgProvider, voucherProvider, errorProvider, attemptsProvider, disposableProvider, interactorProvider, configProvider, executorProvider);
  }

  /**
   * Builds a view model from constructor arguments only; the four injected fields stay null until
   * the MembersInjector methods are called on it.
   */
  public static LoginViewModel newInstance(BookMarkingRepository userUseCase, ProfileRepository sessionUseCase, RecordingRepository deviceUseCase, FavouriteRepository profileUseCase, InitDataRepository initDataRepo, VoucherInfoRepository accountUseCase, CfgMenuRepository cfgRepo, IncidentChecker attemptsUseCase, SsoAuthService rememberedUserUseCase, TrackingSeriesRepository tokenUseCase) {
    return new LoginViewModel(userUseCase, sessionUseCase, deviceUseCase, profileUseCase, initDataRepo, accountUseCase, cfgRepo, attemptsUseCase, rememberedUserUseCase, tokenUseCase);
  }
}
