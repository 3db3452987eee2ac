package app.content;

import app.startup.LoginManager;

import ig.e_2;

import mg.a_2;

public final class ContentViewModelFactory implements e_2<ContentViewModel> {
  private final a_2<io.reactivex.disposables.a_2> disposablesProvider;

  private final a_2<LoginManager> repositoryProvider;

  public ContentViewModelFactory(a_2<io.reactivex.disposables.a_2> disposablesProvider,
      a_2<LoginManager> repositoryProvider) {
    this.disposablesProvider = disposablesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ContentViewModel get() {
    // The view model is built empty, and both fields stay null until the two inject calls below
    // run.
    ContentViewModel instance = newInstance();
    ContentViewModelInjector.injectDisposables(instance, disposablesProvider.get());
    ContentViewModelInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static ContentViewModelFactory create(a_2<io.reactivex.disposables.a_2> disposablesProvider,
      a_2<LoginManager> repositoryProvider) {
    return new ContentViewModelFactory(disposablesProvider, repositoryProvider);
  }

  /**
   * Returns an instance with no fields set; the caller must inject them.
   */
  public static ContentViewModel newInstance() {
    return new ContentViewModel();
  }
}
