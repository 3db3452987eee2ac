package app.di;

import app.network.CastPlaybackApi;

/**
 * Builds CastPlaybackApi from the retrofit dependency, which is resolved at each get() rather than when
 * the factory is created.
 */
public final class CastApiFactory implements dagger.internal.Factory<CastPlaybackApi> {
  private final AppModule module;

  private final javax.inject.Provider<retrofit2.Retrofit> provider;

  public CastApiFactory(AppModule module, javax.inject.Provider<retrofit2.Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CastPlaybackApi get() {
    return provideCastApi(module, provider.get());
  }

  public static CastApiFactory create(AppModule module, javax.inject.Provider<retrofit2.Retrofit> provider) {
    return new CastApiFactory(module, provider);
  }

  public static CastPlaybackApi provideCastApi(AppModule instance, retrofit2.Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCastApi(retrofit));
  }
}
