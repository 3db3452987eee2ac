/*
 * Supplies AdsRepository objects to dependency injection from three providers: a content API, an
 * endpoint store and a session store. create and the constructor only store the providers. get()
 * then asks each provider for a value and passes the three to newInstance, which calls the
 * AdsRepository constructor.
 */
package app.repository;

import app.database.dao.EndpointStore;
import app.database.dao.SessionStore;
import app.network.ContentApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AdsRepositoryFactory implements Factory<AdsRepository> {
  private final Provider<ContentApi> contentApiProvider;

  private final Provider<EndpointStore> endpointStoreProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public AdsRepositoryFactory(Provider<ContentApi> contentApiProvider,
      Provider<EndpointStore> endpointStoreProvider, Provider<SessionStore> sessionStoreProvider) {
    this.contentApiProvider = contentApiProvider;
    this.endpointStoreProvider = endpointStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static AdsRepositoryFactory create(Provider<ContentApi> contentApiProvider,
      Provider<EndpointStore> endpointStoreProvider, Provider<SessionStore> sessionStoreProvider) {
    return new AdsRepositoryFactory(contentApiProvider, endpointStoreProvider, sessionStoreProvider);
  }

  public static AdsRepository newInstance(ContentApi contentApi, EndpointStore endpointStore,
      SessionStore sessionStore) {
    return new AdsRepository(contentApi, endpointStore, sessionStore);
  }

  @Override
  public AdsRepository get() {
    // Each call builds a new AdsRepository. The providers are asked in constructor argument order,
    // so an exception from any of them stops construction before a repository exists.
    return newInstance(contentApiProvider.get(), endpointStoreProvider.get(), sessionStoreProvider.get());
  }
}
