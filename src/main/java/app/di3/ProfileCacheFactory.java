package app.di3;

import app.device3.PixelStorage;
import providers.Factory;
import providers.Preconditions;

/**
 * Has no module field and no create method. Each get() builds a new NetworkModule and so gets a
 * new DeviceSessionInfo.
 */
public final class ProfileCacheFactory implements Factory<PixelStorage> {
  public static PixelStorage provideProfileCache(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideJsonConverter());
  }

  @Override
  public PixelStorage get() {
    return provideProfileCache(new NetworkModule());
  }
}
