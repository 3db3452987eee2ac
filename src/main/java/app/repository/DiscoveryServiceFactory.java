/*
 * Builds ContentRepository instances for dependency injection from six providers. Each get call
 * asks every provider for a value and passes the six values, in constructor order, to newInstance,
 * which calls the ContentRepository constructor. create is a static shorthand for this factory's
 * constructor.
 */
package app.repository;

import android.app.Application;

import java.util.concurrent.Executor;

import dagger.internal.Factory;

import app.database.SdDao;
import app.database.SessionStore;
import app.database.StbMetadataDao;

import javax.inject.Provider;

import app.api2.IptvApi;

public final class DiscoveryServiceFactory implements Factory<ContentRepository> {
  private final Provider<Application> application;

  private final Provider<StbMetadataDao> store;

  private final Provider<app.database.SdDao> endpointRepo;

  private final Provider<app.database.SessionStore> userDataRepo;

  private final Provider<app.api2.IptvApi> httpClient;

  private final Provider<Executor> executor;

  /**
   * Only stores the providers; none of them is queried until get runs.
   */
  public DiscoveryServiceFactory(
      Provider<Application> application,
      Provider<StbMetadataDao> store,
      Provider<SdDao> endpointRepo,
      Provider<SessionStore> userDataRepo,
      Provider<IptvApi> httpClient,
      Provider<Executor> executor) {
    this.application = application;
    this.store = store;
    this.endpointRepo = endpointRepo;
    this.userDataRepo = userDataRepo;
    this.httpClient = httpClient;
    this.executor = executor;
  }

  /**
   * A new ContentRepository is made on every call. Whether its dependencies are shared depends on
   * how each provider is scoped.
   */
  @Override
  public ContentRepository get() {
    return newInstance(
        application.get(),
        store.get(),
        endpointRepo.get(),
        userDataRepo.get(),
        httpClient.get(),
        executor.get());
  }

  public static DiscoveryServiceFactory create(
      Provider<Application> application,
      Provider<StbMetadataDao> store,
      Provider<SdDao> endpointRepo,
      Provider<SessionStore> userDataRepo,
      Provider<IptvApi> httpClient,
      Provider<Executor> executor) {
    return new DiscoveryServiceFactory(application, store, endpointRepo, userDataRepo, httpClient, executor);
  }

  /**
   * Takes values that are already resolved, so a caller that already holds the dependencies can
   * skip the providers.
   */
  public static ContentRepository newInstance(
     Application application,
     StbMetadataDao store,
     SdDao endpointRepo,
     SessionStore userDataRepo,
     IptvApi httpClient,
     Executor executor) {
    return new ContentRepository(application, store, endpointRepo, userDataRepo, httpClient, executor);
  }
}
