package app.di3;

import app.repository.RootChecker;
import crypto.CryptoHelper;
import providers.Factory;
import providers.Preconditions;
import providers.Provider;

/**
 * Supplies RootChecker from a CryptoHelper dependency through AppModule.provideCryptoHelper.
 */
public final class PinStorageFactory implements Factory<RootChecker> {
  private final AppModule module;

  private final Provider<CryptoHelper> contextProvider;

  public PinStorageFactory(AppModule module, Provider<CryptoHelper> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RootChecker get() {
    return providePinStorage(module, contextProvider.get());
  }

  public static PinStorageFactory create(AppModule module,
      Provider<CryptoHelper> contextProvider) {
    return new PinStorageFactory(module, contextProvider);
  }

  public static RootChecker providePinStorage(AppModule instance, CryptoHelper context) {
    // The module method must not return null, since checkNotNullFromProvides guards the result.
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoHelper(context));
  }
}
