/*
 * Dagger factory for SignatureUpdater. It holds providers for SdDao, AppPreferences and an
 * Executor; get() reads each provider and passes the three values to newInstance, which calls the
 * constructor. Each get() therefore builds a new updater, while create only wraps the providers.
 */
package app.repository;

import java.util.concurrent.Executor;

import app.database.SdDao;
import app.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignatureUpdaterFactory implements Factory<SignatureUpdater> {
  /**
   * The providers are read only in get(), never in the constructor or create, so nothing is
   * resolved until an updater is requested.
   */
  private final Provider<SdDao> sdDaoProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Executor> executorProvider;

  public SignatureUpdaterFactory(Provider<SdDao> sdDaoProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Executor> executorProvider) {
    this.sdDaoProvider = sdDaoProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public SignatureUpdater get() {
    return newInstance(sdDaoProvider.get(), appPreferencesProvider.get(), executorProvider.get());
  }

  public static SignatureUpdaterFactory create(Provider<SdDao> sdDaoProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Executor> executorProvider) {
    return new SignatureUpdaterFactory(sdDaoProvider, appPreferencesProvider, executorProvider);
  }

  /**
   * Builds the updater without providers. The arguments are passed in constructor order: SdDao,
   * preferences, executor.
   */
  public static SignatureUpdater newInstance(SdDao sdDao, AppPreferences appPreferences,
      Executor executor) {
    return new SignatureUpdater(sdDao, appPreferences, executor);
  }
}
