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
public final class StreamProvider implements Factory<AuraService> {
  private final AppModule module;

  private final Provider<SdDao> channelProvider;

  private final Provider<SessionStore> settingsProvider;

  private final Provider<AuraApi> apiProvider;

  public StreamProvider(AppModule module, Provider<SdDao> channelProvider,
      Provider<SessionStore> settingsProvider, Provider<AuraApi> apiProvider) {
    this.module = module;
    this.channelProvider = channelProvider;
    this.settingsProvider = settingsProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * All three providers are resolved again on every call, in the order the module method takes
   * them.
   */
  @Override
  public AuraService get() {
    return provideStream(module, channelProvider.get(), settingsProvider.get(), apiProvider.get());
  }

  public static StreamProvider create(AppModule module, Provider<SdDao> channelProvider,
      Provider<SessionStore> settingsProvider, Provider<AuraApi> apiProvider) {
    return new StreamProvider(module, channelProvider, settingsProvider, apiProvider);
  }

  public static AuraService provideStream(AppModule module, SdDao sdDao,
      SessionStore sessionStore, AuraApi auraApi) {
    return Preconditions.checkNotNullFromProvides(module.provideAuraService( sdDao,  sessionStore,  auraApi));
  }
}
