package app.repository;

import java.util.concurrent.Executor;

import app.database.SdDao;
import app.util.AppPreferences;

import ig.e_2;

import mg.a_2;

/**
 * Each get() builds a new SignatureUpdater from the current provider values. The factory never
 * keeps or reuses an instance.
 */
public final class CastSessionFactory implements e_2<SignatureUpdater> {
  private final a_2<SdDao> dataProvider;

  private final a_2<AppPreferences> userProvider;

  private final a_2<Executor> executorProvider;

  public CastSessionFactory(a_2<SdDao> dataProvider,
      a_2<AppPreferences> userProvider, a_2<Executor> executorProvider) {
    this.dataProvider = dataProvider;
    this.userProvider = userProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public SignatureUpdater get() {
    return newInstance(dataProvider.get(), userProvider.get(), executorProvider.get());
  }

  public static CastSessionFactory create(a_2<SdDao> dataProvider,
      a_2<AppPreferences> userProvider, a_2<Executor> executorProvider) {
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
