package app.repository;

import app.api2.TokenApi;
import app.database.CommonValuesDao;
import app.database.DeviceIdDao;
import app.database.SdDao;
import app.database.SessionStore;

import ig.e_2;

import java.util.concurrent.Executor;

import mg.a_2;

/**
 * Every get() builds a new AuthRepository, and nothing is cached here, so any sharing of instances
 * is up to the providers passed in.
 */
public final class PlayerFactory implements e_2<AuthRepository> {
  private final a_2<TokenApi> sessionProvider;

  private final a_2<SessionStore> configProvider;

  private final a_2<DeviceIdDao> mediaProvider;

  private final a_2<CommonValuesDao> networkProvider;

  private final a_2<SdDao> settingsProvider;

  private final a_2<Executor> executorProvider;

  public PlayerFactory(a_2<TokenApi> sessionProvider,
      a_2<SessionStore> configProvider, a_2<DeviceIdDao> mediaProvider,
      a_2<CommonValuesDao> networkProvider, a_2<SdDao> settingsProvider,
      a_2<Executor> executorProvider) {
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.mediaProvider = mediaProvider;
    this.networkProvider = networkProvider;
    this.settingsProvider = settingsProvider;
    this.executorProvider = executorProvider;
  }

  public static PlayerFactory create(a_2<TokenApi> sessionProvider,
      a_2<SessionStore> configProvider, a_2<DeviceIdDao> mediaProvider,
      a_2<CommonValuesDao> networkProvider, a_2<SdDao> settingsProvider,
      a_2<Executor> executorProvider) {
    return new PlayerFactory(sessionProvider, configProvider, mediaProvider, networkProvider, settingsProvider, executorProvider);
  }

  /**
   * Builds from already resolved instances, so callers need no providers.
   */
  public static AuthRepository newInstance(TokenApi sessionApi, SessionStore config,
      DeviceIdDao media, CommonValuesDao network, SdDao settings, Executor networkExecutor) {
    return new AuthRepository(sessionApi, config, media, network, settings, networkExecutor);
  }

  @Override
  public AuthRepository get() {
    // Each provider's get() is called once per call, in the same order as the AuthRepository
    // constructor parameters.
    return newInstance(sessionProvider.get(), configProvider.get(), mediaProvider.get(), networkProvider.get(), settingsProvider.get(), executorProvider.get());
  }
}
