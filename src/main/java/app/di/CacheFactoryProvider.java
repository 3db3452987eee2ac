/*
 * Hands out the result of PlayerModule.cacheDataSourceFactory, feeding it the object taken from
 * the injected provider on every get(). The static create and provideCacheDataSourceFactory let
 * callers build the factory or the value without an instance, and checkNotNullFromProvides turns a
 * null from the module into a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheFactoryProvider implements Factory<com.google.android.exoplayer2.source.o_2.a_2> {
  private final PlayerModule playerModule;

  private final Provider<com.google.android.exoplayer2.upstream.a_2.a_3> factoryProvider;

  public CacheFactoryProvider(PlayerModule playerModule,
      Provider<com.google.android.exoplayer2.upstream.a_2.a_3> factoryProvider) {
    this.playerModule = playerModule;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public com.google.android.exoplayer2.source.o_2.a_2 get() {
    return provideCacheDataSourceFactory(playerModule, factoryProvider.get());
  }

  public static CacheFactoryProvider create(PlayerModule playerModule,
      Provider<com.google.android.exoplayer2.upstream.a_2.a_3> factoryProvider) {
    return new CacheFactoryProvider(playerModule, factoryProvider);
  }

  public static com.google.android.exoplayer2.source.o_2.a_2 provideCacheDataSourceFactory(
      PlayerModule instance, com.google.android.exoplayer2.upstream.a_2.a_3 factory) {
    return Preconditions.checkNotNullFromProvides(instance.cacheDataSourceFactory(factory));
  }
}
