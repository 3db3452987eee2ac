/*
 * Builds DisposableViewModel instances for Dagger. The no-argument constructor creates the object,
 * then the values from the two providers are written into its fields through
 * DisposableViewModelInjector. get() asks both providers again on each call.
 */
package app.viewmodel;

import app.offline.LoginManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DisposableViewModelFactory implements Factory<DisposableViewModel> {
  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  private final Provider<LoginManager> repositoryProvider;

  public DisposableViewModelFactory(Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider,
      Provider<LoginManager> repositoryProvider) {
    this.disposableProvider = disposableProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DisposableViewModel get() {
    // repository stays unset until the injection below runs, so getData() must not be called on an
    // instance straight from newInstance.
    DisposableViewModel instance = newInstance();
    DisposableViewModelInjector.injectDisposable(instance, disposableProvider.get());
    DisposableViewModelInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static DisposableViewModelFactory create(
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider,
      Provider<LoginManager> repositoryProvider) {
    return new DisposableViewModelFactory(disposableProvider, repositoryProvider);
  }

  public static DisposableViewModel newInstance() {
    return new DisposableViewModel();
  }
}
