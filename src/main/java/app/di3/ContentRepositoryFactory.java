/*
 * Supplies an AuraService made by AppModule.provideTokenStore from an EndpointStore, a
 * SessionStore and an AuraApi. get() reads all three providers on every call, in that order, and
 * passes them to the static provideContentRepository, which also serves callers that already hold
 * the instances.
 */
package app.di3;

import app.database.dao.EndpointStore;
import app.database.dao.SessionStore;
import app.api2.AuraApi;
import app.repository.AuraService;

public final class ContentRepositoryFactory implements dagger.internal.Factory<AuraService> {
  private final AppModule module;

  private final javax.inject.Provider<EndpointStore> apiProvider;

  private final javax.inject.Provider<SessionStore> localProvider;

  private final javax.inject.Provider<AuraApi> sessionProvider;

  public ContentRepositoryFactory(AppModule module, javax.inject.Provider<EndpointStore> apiProvider,
      javax.inject.Provider<SessionStore> localProvider, javax.inject.Provider<AuraApi> sessionProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.localProvider = localProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AuraService get() {
    // No instance is cached here, so each call runs provideTokenStore again with freshly fetched
    // dependencies.
    return provideContentRepository(module, apiProvider.get(), localProvider.get(), sessionProvider.get());
  }

  public static ContentRepositoryFactory create(AppModule module,
      javax.inject.Provider<EndpointStore> apiProvider, javax.inject.Provider<SessionStore> localProvider,
      javax.inject.Provider<AuraApi> sessionProvider) {
    return new ContentRepositoryFactory(module, apiProvider, localProvider, sessionProvider);
  }

  public static AuraService provideContentRepository(AppModule instance, EndpointStore api,
      SessionStore local, AuraApi session) {
    // checkNotNullFromProvides throws NullPointerException if provideTokenStore returns null, so
    // callers never receive a null service.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTokenStore(api, local, session));
  }
}
