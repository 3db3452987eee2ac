package app.content;

import dagger.internal.Factory;

import app.repository.CfgMenuRepository;
import app.repository.SessionState;

import javax.inject.Provider;

/**
 * Creates a new DisposingViewModel on every get(). It builds the model through its constructor,
 * then assigns the disposables field.
 */
public final class ListViewModelFactory implements Factory<DisposingViewModel> {
  private final Provider<CfgMenuRepository> repositoryProvider;

  private final Provider<SessionState> configProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  public ListViewModelFactory(Provider<CfgMenuRepository> repositoryProvider, Provider<SessionState> configProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public DisposingViewModel get() {
    DisposingViewModel instance = newInstance(repositoryProvider.get(), configProvider.get());
    // This assignment runs after construction, so the constructor cannot rely on disposables being
    // set.
    ListViewModelMembersInjector.injectDisposable(instance, disposablesProvider.get());
    return instance;
  }

  public static ListViewModelFactory create(Provider<CfgMenuRepository> repositoryProvider, Provider<SessionState> configProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    return new ListViewModelFactory(repositoryProvider, configProvider, disposablesProvider);
  }

  /**
   * Uses the constructor only, so the returned model has no disposables assigned.
   */
  public static DisposingViewModel newInstance(CfgMenuRepository repository, SessionState config) {
    return new DisposingViewModel(repository, config);
  }
}
