/*
 * Supplies a RootChecker by passing a CryptoHelper to AppModule.provideCryptoHelper. get() reads
 * the CryptoHelper provider each time and defers to the static providePinStorage.
 */
package app.di3;

import app.repository.RootChecker;
import crypto.CryptoHelper;

public final class PinStorageFactory implements dagger.internal.Factory<RootChecker> {
  private final AppModule module;

  private final javax.inject.Provider<CryptoHelper> contextProvider;

  public PinStorageFactory(AppModule module, javax.inject.Provider<CryptoHelper> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RootChecker get() {
    return providePinStorage(module, contextProvider.get());
  }

  public static PinStorageFactory create(AppModule module,
      javax.inject.Provider<CryptoHelper> contextProvider) {
    return new PinStorageFactory(module, contextProvider);
  }

  public static RootChecker providePinStorage(AppModule instance, CryptoHelper context) {
    // A null RootChecker from the module throws NullPointerException, and nothing is cached here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCryptoHelper(context));
  }
}
