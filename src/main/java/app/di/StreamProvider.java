package app.di;

import app.api2.AuraApi;
import app.database.SdDao;
import database.SessionStore;
import app.repository.AuraService;
import ig.e_2;
import ig.h_2;
import mg.a_2;

/**
 * Factory for AuraService, which AppComponent builds from an SdDao, a SessionStore and an AuraApi.
 */
public final class StreamProvider implements e_2<AuraService> {
  private final AppComponent module;

  private final a_2<SdDao> channelProvider;

  private final a_2<SessionStore> settingsProvider;

  private final a_2<AuraApi> apiProvider;

  public StreamProvider(AppComponent module, a_2<SdDao> channelProvider,
      a_2<SessionStore> settingsProvider, a_2<AuraApi> apiProvider) {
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

  public static StreamProvider create(AppComponent module, a_2<SdDao> channelProvider,
      a_2<SessionStore> settingsProvider, a_2<AuraApi> apiProvider) {
    return new StreamProvider(module, channelProvider, settingsProvider, apiProvider);
  }

  public static AuraService provideStream(AppComponent module, SdDao sdDao,
      SessionStore sessionStore, AuraApi auraApi) {
    return h_2.e(module.provideAuraService( sdDao,  sessionStore,  auraApi));
  }
}
