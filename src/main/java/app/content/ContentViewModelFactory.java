/*
 * Builds ContentViewModel instances for Dagger. get creates the view model with its no-argument
 * constructor, then fills its disposables and login manager fields through
 * ContentViewModelInjector, asking each Provider again on every call.
 */
package app.content;

import app.startup.LoginManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentViewModelFactory implements Factory<ContentViewModel> {
  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  private final Provider<LoginManager> loginManagerProvider;

  public ContentViewModelFactory(Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
      Provider<LoginManager> loginManagerProvider) {
    this.disposablesProvider = disposablesProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public ContentViewModel get() {
    ContentViewModel instance = newInstance();
    // Both fields are null after construction, and observeContent reads loginManager, so the view
    // model is usable only after these two steps.
    ContentViewModelInjector.injectDisposables(instance, disposablesProvider.get());
    ContentViewModelInjector.injectLoginManager(instance, loginManagerProvider.get());
    return instance;
  }

  public static ContentViewModelFactory create(Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
      Provider<LoginManager> loginManagerProvider) {
    return new ContentViewModelFactory(disposablesProvider, loginManagerProvider);
  }

  public static ContentViewModel newInstance() {
    return new ContentViewModel();
  }
}
