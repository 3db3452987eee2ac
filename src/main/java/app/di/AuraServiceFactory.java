package app.di;

import app.api2.AuraApi;
import app.database.SdDao;
import app.database.SessionStore;
import app.repository.AuraService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for AuraService, which AppModule builds from an SdDao, a SessionStore and an AuraApi.
 */
public final class AuraServiceFactory implements Factory<AuraService> {
  private final AppModule module;

  private final Provider<SdDao> sdDaoProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<AuraApi> apiProvider;

  public AuraServiceFactory(AppModule module, Provider<SdDao> sdDaoProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<AuraApi> apiProvider) {
    this.module = module;
    this.sdDaoProvider = sdDaoProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * All three providers are resolved again on every call, in the order the module method takes
   * them.
   */
  @Override
  public AuraService get() {
    return provideAuraService(module, sdDaoProvider.get(), sessionStoreProvider.get(), apiProvider.get());
  }

  public static AuraServiceFactory create(AppModule module, Provider<SdDao> sdDaoProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<AuraApi> apiProvider) {
    return new AuraServiceFactory(module, sdDaoProvider, sessionStoreProvider, apiProvider);
  }

  public static AuraService provideAuraService(AppModule module, SdDao sdDao,
      SessionStore sessionStore, AuraApi auraApi) {
    return Preconditions.checkNotNullFromProvides(module.provideAuraService( sdDao,  sessionStore,  auraApi));
  }
}
