package app.content;

import dagger.internal.Factory;

import app.repository.CfgMenuRepository;
import app.repository.SessionState;

import javax.inject.Provider;

/**
 * Creates a new DisposingViewModel on every get(). It builds the model through its constructor,
 * then assigns the disposables field.
 */
public final class DisposingViewModelFactory implements Factory<DisposingViewModel> {
  private final Provider<CfgMenuRepository> cfgMenuRepositoryProvider;

  private final Provider<SessionState> sessionStateProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  public DisposingViewModelFactory(Provider<CfgMenuRepository> cfgMenuRepositoryProvider, Provider<SessionState> sessionStateProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    this.cfgMenuRepositoryProvider = cfgMenuRepositoryProvider;
    this.sessionStateProvider = sessionStateProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public DisposingViewModel get() {
    DisposingViewModel instance = newInstance(cfgMenuRepositoryProvider.get(), sessionStateProvider.get());
    // This assignment runs after construction, so the constructor cannot rely on disposables being
    // set.
    ListViewModelMembersInjector.injectDisposable(instance, disposablesProvider.get());
    return instance;
  }

  public static DisposingViewModelFactory create(Provider<CfgMenuRepository> cfgMenuRepositoryProvider, Provider<SessionState> sessionStateProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    return new DisposingViewModelFactory(cfgMenuRepositoryProvider, sessionStateProvider, disposablesProvider);
  }

  /**
   * Uses the constructor only, so the returned model has no disposables assigned.
   */
  public static DisposingViewModel newInstance(CfgMenuRepository repository, SessionState config) {
    return new DisposingViewModel(repository, config);
  }
}
