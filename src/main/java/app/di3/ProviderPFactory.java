/*
 * Supplies a RightsResolver by taking an InitDataDao from its provider and passing it to
 * AppModule.provideSettingsRepository. The DAO is only requested when get runs, once per call,
 * with no caching here.
 */
package app.di3;

import app.database.dao.InitDataDao;
import app.repository.RightsResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderPFactory implements Factory<RightsResolver> {
  private final AppModule module;

  private final Provider<InitDataDao> provider;

  public ProviderPFactory(AppModule module, Provider<InitDataDao> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProviderPFactory create(AppModule module, Provider<InitDataDao> provider) {
    return new ProviderPFactory(module, provider);
  }

  public static RightsResolver provideInstance(AppModule module, InitDataDao provider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideSettingsRepository(provider));
  }

  @Override
  public RightsResolver get() {
    return provideInstance(module, provider.get());
  }
}
