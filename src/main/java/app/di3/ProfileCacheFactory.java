/*
 * Supplies PixelStorage with no dependencies and no create(). Each get() builds a new
 * NetworkModule, which returns a new DeviceSessionInfo.
 */
package app.di3;

import app.device3.PixelStorage;

public final class ProfileCacheFactory implements dagger.internal.Factory<PixelStorage> {
  public static PixelStorage provideProfileCache(NetworkModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideJsonConverter());
  }

  @Override
  public PixelStorage get() {
    return provideProfileCache(new NetworkModule());
  }
}
