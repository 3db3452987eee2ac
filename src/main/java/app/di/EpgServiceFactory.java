package app.di;

import app.api2.EpgService;

/**
 * Builds EpgService from the retrofit dependency, resolved on each get(). The AppComponent
 * instance performs the construction.
 */
public final class EpgServiceFactory implements ig.e_2<EpgService> {
  private final AppComponent module;

  private final mg.a_2<retrofit2.Retrofit> provider;

  public EpgServiceFactory(AppComponent module, mg.a_2<retrofit2.Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public EpgService get() {
    return provideEpgService(module, provider.get());
  }

  public static EpgServiceFactory create(AppComponent module, mg.a_2<retrofit2.Retrofit> provider) {
    return new EpgServiceFactory(module, provider);
  }

  public static EpgService provideEpgService(AppComponent instance, retrofit2.Retrofit retrofit) {
    return ig.h_2.e(instance.provideEpgService(retrofit));
  }
}
