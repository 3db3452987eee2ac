package app.repository;

import java.util.concurrent.Executor;

import app.database.SdDao;
import app.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new SignatureUpdater from the current provider values. The factory never
 * keeps or reuses an instance.
 */
public final class CastSessionFactory implements Factory<SignatureUpdater> {
  private final Provider<SdDao> dataProvider;

  private final Provider<AppPreferences> userProvider;

  private final Provider<Executor> executorProvider;

  public CastSessionFactory(Provider<SdDao> dataProvider,
      Provider<AppPreferences> userProvider, Provider<Executor> executorProvider) {
    this.dataProvider = dataProvider;
    this.userProvider = userProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public SignatureUpdater get() {
    return newInstance(dataProvider.get(), userProvider.get(), executorProvider.get());
  }

  public static CastSessionFactory create(Provider<SdDao> dataProvider,
      Provider<AppPreferences> userProvider, Provider<Executor> executorProvider) {
    return new CastSessionFactory(dataProvider, userProvider, executorProvider);
  }

  /**
   * Builds the updater without providers. The arguments are passed in constructor order: data,
   * preferences, executor.
   */
  public static SignatureUpdater newInstance(SdDao data, AppPreferences userRepository,
      Executor luminaryExecutor) {
    return new SignatureUpdater(data, userRepository, luminaryExecutor);
  }
}
