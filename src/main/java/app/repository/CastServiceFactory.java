package app.repository;

import java.util.concurrent.Executor;

import app.database.SdDao;
import app.database.SessionStore;

import ig.e_2;

import mg.a_2;

/**
 * Each get() builds a new manager from the current provider values. The factory never keeps or
 * reuses an instance.
 */
public final class CastServiceFactory implements e_2<YouboraManager> {
  private final a_2<SdDao> dataProvider;

  private final a_2<SessionStore> userProvider;

  private final a_2<Executor> executorProvider;

  public CastServiceFactory(a_2<SdDao> dataProvider,
      a_2<SessionStore> userProvider, a_2<Executor> executorProvider) {
    this.dataProvider = dataProvider;
    this.userProvider = userProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public YouboraManager get() {
    return newInstance(dataProvider.get(), userProvider.get(), executorProvider.get());
  }

  public static CastServiceFactory create(a_2<SdDao> dataProvider,
      a_2<SessionStore> userProvider, a_2<Executor> executorProvider) {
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
