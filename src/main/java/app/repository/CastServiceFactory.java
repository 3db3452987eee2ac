package app.repository;

import java.util.concurrent.Executor;

import app.database.SdDao;
import app.database.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new manager from the current provider values. The factory never keeps or
 * reuses an instance.
 */
public final class CastServiceFactory implements Factory<YouboraManager> {
  private final Provider<SdDao> dataProvider;

  private final Provider<SessionStore> userProvider;

  private final Provider<Executor> executorProvider;

  public CastServiceFactory(Provider<SdDao> dataProvider,
      Provider<SessionStore> userProvider, Provider<Executor> executorProvider) {
    this.dataProvider = dataProvider;
    this.userProvider = userProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public YouboraManager get() {
    return newInstance(dataProvider.get(), userProvider.get(), executorProvider.get());
  }

  public static CastServiceFactory create(Provider<SdDao> dataProvider,
      Provider<SessionStore> userProvider, Provider<Executor> executorProvider) {
    return new CastServiceFactory(dataProvider, userProvider, executorProvider);
  }

  /**
   * Builds the manager without providers. The arguments are passed in the manager constructor's
   * order: data, user store, executor.
   */
  public static YouboraManager newInstance(SdDao data, SessionStore userRepository,
      Executor luminaryExecutor) {
    return new YouboraManager(data, userRepository, luminaryExecutor);
  }
}
