package app.repository;

import android.app.Application;

import app.api2.IptvApi;
import app.database.AudioSubtitleDao;
import app.database.SessionStore;
import app.database.StbMetadataDao;

import com.google.android.gms.cast.framework.CastContext;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Dagger factory that yields a StbRemoteClient despite its name. It has no scope, so each get()
 * builds a new client.
 */
public final class AppRepositoryFactory implements Factory<StbRemoteClient> {
  /**
   * Field names don't describe their types, e.g. apiProvider holds a CastContext. Go by the
   * declared type.
   */
  private final Provider<CastContext> apiProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ContentRepository> cacheProvider;

  private final Provider<IptvApi> authProvider;

  private final Provider<SessionStore> userDataProvider;

  private final Provider<StbMetadataDao> endpointProvider;

  private final Provider<AudioSubtitleDao> liveStoreProvider;

  private final Provider<Executor> executorProvider;

  public AppRepositoryFactory(Provider<CastContext> apiProvider,
      Provider<Application> applicationProvider, Provider<ContentRepository> cacheProvider,
      Provider<IptvApi> authProvider, Provider<SessionStore> userDataProvider,
      Provider<StbMetadataDao> endpointProvider, Provider<AudioSubtitleDao> liveStoreProvider,
      Provider<Executor> executorProvider) {
    this.apiProvider = apiProvider;
    this.applicationProvider = applicationProvider;
    this.cacheProvider = cacheProvider;
    this.authProvider = authProvider;
    this.userDataProvider = userDataProvider;
    this.endpointProvider = endpointProvider;
    this.liveStoreProvider = liveStoreProvider;
    this.executorProvider = executorProvider;
  }

  public static AppRepositoryFactory create(Provider<CastContext> apiProvider,
      Provider<Application> applicationProvider, Provider<ContentRepository> cacheProvider,
      Provider<IptvApi> authProvider, Provider<SessionStore> userDataProvider,
      Provider<StbMetadataDao> endpointProvider, Provider<AudioSubtitleDao> liveStoreProvider,
      Provider<Executor> executorProvider) {
    return new AppRepositoryFactory(apiProvider, applicationProvider, cacheProvider, authProvider, userDataProvider, endpointProvider, liveStoreProvider, executorProvider);
  }

  /**
   * Argument order must match the StbRemoteClient constructor. All eight types are distinct, so a
   * swapped pair is a compile error rather than a silent miswire.
   */
  public static StbRemoteClient provide(CastContext api, Application application,
      ContentRepository cache, IptvApi auth, SessionStore userDataSource,
      StbMetadataDao endpointStore, AudioSubtitleDao liveStore, Executor executor) {
    return new StbRemoteClient(api, application, cache, auth, userDataSource, endpointStore, liveStore, executor);
  }

  @Override
  public StbRemoteClient get() {
    // Every provider is resolved on each call; sharing depends on how each dependency is bound.
    return provide(apiProvider.get(), applicationProvider.get(), cacheProvider.get(), authProvider.get(), userDataProvider.get(), endpointProvider.get(), liveStoreProvider.get(), executorProvider.get());
  }
}
