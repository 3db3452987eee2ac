package app.content;

import ig.e_2;

import app.repository.CfgMenuRepository;
import app.repository.AuthRepository2;

import mg.a_2;

/**
 * Creates a new DisposingViewModel on every get(). It builds the model through its constructor,
 * then assigns the disposables field.
 */
public final class ListViewModelFactory implements e_2<DisposingViewModel> {
  private final a_2<CfgMenuRepository> repositoryProvider;

  private final a_2<AuthRepository2> configProvider;

  private final a_2<io.reactivex.disposables.a_2> disposablesProvider;

  public ListViewModelFactory(a_2<CfgMenuRepository> repositoryProvider, a_2<AuthRepository2> configProvider, a_2<io.reactivex.disposables.a_2> disposablesProvider) {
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

  public static ListViewModelFactory create(a_2<CfgMenuRepository> repositoryProvider, a_2<AuthRepository2> configProvider, a_2<io.reactivex.disposables.a_2> disposablesProvider) {
    return new ListViewModelFactory(repositoryProvider, configProvider, disposablesProvider);
  }

  /**
   * Uses the constructor only, so the returned model has no disposables assigned.
   */
  public static DisposingViewModel newInstance(CfgMenuRepository repository, AuthRepository2 config) {
    return new DisposingViewModel(repository, config);
  }
}
