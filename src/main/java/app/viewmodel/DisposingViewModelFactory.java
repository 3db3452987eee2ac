/*
 * Dagger factory for DisposingViewModel that combines constructor and field injection. The menu
 * and auth repositories go to the constructor through newInstance, then the disposable is set
 * through DisposingViewModelInjector.
 */
package app.viewmodel;

import app.repository.AuthRepository;
import app.repository.CfgMenuRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DisposingViewModelFactory implements Factory<DisposingViewModel> {
  private final Provider<CfgMenuRepository> useCaseProvider;

  private final Provider<AuthRepository> analyticsProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public DisposingViewModelFactory(Provider<CfgMenuRepository> useCaseProvider,
      Provider<AuthRepository> analyticsProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    this.useCaseProvider = useCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public DisposingViewModel get() {
    // The instance has to exist before its field can be set. get() asks each provider for a value
    // on every call.
    DisposingViewModel instance = newInstance(useCaseProvider.get(), analyticsProvider.get());
    DisposingViewModelInjector.injectDisposable(instance, disposableProvider.get());
    return instance;
  }

  public static DisposingViewModelFactory create(Provider<CfgMenuRepository> useCaseProvider,
      Provider<AuthRepository> analyticsProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new DisposingViewModelFactory(useCaseProvider, analyticsProvider, disposableProvider);
  }

  /**
   * Builds the ViewModel without the disposable, which has to be injected before the ViewModel is
   * cleared because onCleared disposes it.
   */
  public static DisposingViewModel newInstance(CfgMenuRepository useCase,
      AuthRepository analytics) {
    return new DisposingViewModel(useCase, analytics);
  }
}
