/*
 * Supplies RemoteControlViewModel instances to Dagger by holding one provider per constructor
 * dependency and resolving them only when an instance is requested. The static create and
 * newInstance methods give two entry points: one wraps providers into a factory, the other builds
 * a view model straight from values that are already resolved.
 */
package app.factory;

import app.cast.CastClient;
import app.repository.BookMarkingRepository;
import app.repository.ContentRepository;
import app.repository.RightsResolver;


public final class ControllerFactory implements dagger.internal.Factory<RemoteControlViewModel> {
  private final javax.inject.Provider<RightsResolver> storeProvider;

  private final javax.inject.Provider<BookMarkingRepository> repoProvider;

  private final javax.inject.Provider<ContentRepository> configProvider;

  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  private final javax.inject.Provider<CastClient> clientProvider;

  /**
   * Only stores the five providers; none of them is asked for a value until get runs, so building
   * the factory has no side effects on its dependencies.
   */
  public ControllerFactory(javax.inject.Provider<RightsResolver> storeProvider,
      javax.inject.Provider<BookMarkingRepository> repoProvider, javax.inject.Provider<ContentRepository> configProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider, javax.inject.Provider<CastClient> clientProvider) {
    this.storeProvider = storeProvider;
    this.repoProvider = repoProvider;
    this.configProvider = configProvider;
    this.disposableProvider = disposableProvider;
    this.clientProvider = clientProvider;
  }

  public static ControllerFactory create(javax.inject.Provider<RightsResolver> storeProvider,
      javax.inject.Provider<BookMarkingRepository> repoProvider, javax.inject.Provider<ContentRepository> configProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider, javax.inject.Provider<CastClient> clientProvider) {
    return new ControllerFactory(storeProvider, repoProvider, configProvider, disposableProvider, clientProvider);
  }

  /**
   * Arguments are passed in the exact order of the RemoteControlViewModel constructor, so callers
   * that already hold the dependencies can skip the providers entirely.
   */
  public static RemoteControlViewModel newInstance(RightsResolver store,
      BookMarkingRepository repo, ContentRepository config, io.reactivex.disposables.CompositeDisposable disposable,
      CastClient client) {
    return new RemoteControlViewModel(store, repo, config, disposable, client);
  }

  @Override
  public RemoteControlViewModel get() {
    // Asks every provider once, in field order, and builds a new view model on each call; whether
    // those dependencies are shared between calls depends on the providers' own bindings, not on
    // this factory.
    return newInstance(storeProvider.get(), repoProvider.get(), configProvider.get(), disposableProvider.get(), clientProvider.get());
  }
}
