package app.di3;

import app.database.dao.InitDataDao;
import app.repository.RightsResolver;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies RightsResolver through AppModule.provideSettingsRepository, using the InitDataDao from
 * the provider.
 */
public final class ProviderPFactory implements e_2<RightsResolver> {
  private final AppModule module;

  private final i_2<InitDataDao> provider;

  public ProviderPFactory(AppModule module, i_2<InitDataDao> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProviderPFactory create(AppModule module, i_2<InitDataDao> provider) {
    return new ProviderPFactory(module, provider);
  }

  public static RightsResolver provideInstance(AppModule module, InitDataDao provider) {
    return h_2.e(module.provideSettingsRepository(provider));
  }

  /**
   * Reads the InitDataDao provider on every call; this class caches no RightsResolver.
   */
  @Override
  public RightsResolver get() {
    return provideInstance(module, provider.get());
  }
}
