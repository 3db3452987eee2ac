package app.factory;

import app.cast.CastClient;
import app.repository.BookMarkingRepository;
import app.repository.ContentRepository;
import app.repository.RightsResolver;

import providers.Factory;
import providers.Provider;

/**
 * Produces a new RemoteControlViewModel on every get() call; this class holds no instance between
 * calls.
 */
public final class ControllerFactory implements Factory<RemoteControlViewModel> {
  private final Provider<RightsResolver> storeProvider;

  private final Provider<BookMarkingRepository> repoProvider;

  private final Provider<ContentRepository> configProvider;

  private final Provider<io.reactivex.disposables.a_2> disposableProvider;

  private final Provider<CastClient> clientProvider;

  public ControllerFactory(Provider<RightsResolver> storeProvider,
      Provider<BookMarkingRepository> repoProvider, Provider<ContentRepository> configProvider,
      Provider<io.reactivex.disposables.a_2> disposableProvider, Provider<CastClient> clientProvider) {
    this.storeProvider = storeProvider;
    this.repoProvider = repoProvider;
    this.configProvider = configProvider;
    this.disposableProvider = disposableProvider;
    this.clientProvider = clientProvider;
  }

  public static ControllerFactory create(Provider<RightsResolver> storeProvider,
      Provider<BookMarkingRepository> repoProvider, Provider<ContentRepository> configProvider,
      Provider<io.reactivex.disposables.a_2> disposableProvider, Provider<CastClient> clientProvider) {
    return new ControllerFactory(storeProvider, repoProvider, configProvider, disposableProvider, clientProvider);
  }

  /**
   * Lets callers pass ready dependencies instead of providers. Parameter order must match the
   * RemoteControlViewModel constructor.
   */
  public static RemoteControlViewModel newInstance(RightsResolver store,
      BookMarkingRepository repo, ContentRepository config, io.reactivex.disposables.a_2 disposable,
      CastClient client) {
    return new RemoteControlViewModel(store, repo, config, disposable, client);
  }

  @Override
  public RemoteControlViewModel get() {
    // Each provider is queried once per call, in constructor order. All five dependency types
    // differ, so a swapped argument fails to compile.
    return newInstance(storeProvider.get(), repoProvider.get(), configProvider.get(), disposableProvider.get(), clientProvider.get());
  }
}
