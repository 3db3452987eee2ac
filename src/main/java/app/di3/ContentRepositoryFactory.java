package app.di3;

import app.database.dao.EndpointStore;
import app.database.dao.SessionStore;
import app.api2.AuraApi;
import app.repository.AuraService;
import providers.Factory;
import providers.Preconditions;
import providers.Provider;

/**
 * Supplies AuraService through AppModule.provideTokenStore, although this class and its static
 * method have different names.
 */
public final class ContentRepositoryFactory implements Factory<AuraService> {
  private final AppModule module;

  private final Provider<EndpointStore> apiProvider;

  private final Provider<SessionStore> localProvider;

  private final Provider<AuraApi> sessionProvider;

  public ContentRepositoryFactory(AppModule module, Provider<EndpointStore> apiProvider,
      Provider<SessionStore> localProvider, Provider<AuraApi> sessionProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.localProvider = localProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AuraService get() {
    // Resolves the three providers on each call and keeps nothing.
    return provideContentRepository(module, apiProvider.get(), localProvider.get(), sessionProvider.get());
  }

  public static ContentRepositoryFactory create(AppModule module,
      Provider<EndpointStore> apiProvider, Provider<SessionStore> localProvider,
      Provider<AuraApi> sessionProvider) {
    return new ContentRepositoryFactory(module, apiProvider, localProvider, sessionProvider);
  }

  public static AuraService provideContentRepository(AppModule instance, EndpointStore api,
      SessionStore local, AuraApi session) {
    // A null from provideTokenStore is caught by checkNotNullFromProvides instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenStore(api, local, session));
  }
}
