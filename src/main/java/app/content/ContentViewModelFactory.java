package app.content;

import app.startup.LoginManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentViewModelFactory implements Factory<ContentViewModel> {
  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  private final Provider<LoginManager> repositoryProvider;

  public ContentViewModelFactory(Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
      Provider<LoginManager> repositoryProvider) {
    this.disposablesProvider = disposablesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ContentViewModel get() {
    // The view model is built empty, and both fields stay null until the two inject calls below
    // run.
    ContentViewModel instance = newInstance();
    ContentViewModelInjector.injectDisposables(instance, disposablesProvider.get());
    ContentViewModelInjector.injectLoginManager(instance, repositoryProvider.get());
    return instance;
  }

  public static ContentViewModelFactory create(Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
      Provider<LoginManager> repositoryProvider) {
    return new ContentViewModelFactory(disposablesProvider, repositoryProvider);
  }

  /**
   * Returns an instance with no fields set; the caller must inject them.
   */
  public static ContentViewModel newInstance() {
    return new ContentViewModel();
  }
}
