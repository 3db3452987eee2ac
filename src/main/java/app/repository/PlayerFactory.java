package app.repository;

import app.api2.TokenApi;
import app.database.CommonValuesDao;
import app.database.DeviceIdDao;
import app.database.SdDao;
import app.database.SessionStore;

import dagger.internal.Factory;
import java.util.concurrent.Executor;

import javax.inject.Provider;
/**
 * Every get() builds a new AuthRepository, and nothing is cached here, so any sharing of instances
 * is up to the providers passed in.
 */
public final class PlayerFactory implements Factory<AuthRepository> {
  private final Provider<TokenApi> sessionProvider;

  private final Provider<SessionStore> configProvider;

  private final Provider<DeviceIdDao> mediaProvider;

  private final Provider<CommonValuesDao> networkProvider;

  private final Provider<SdDao> settingsProvider;

  private final Provider<Executor> executorProvider;

  public PlayerFactory(Provider<TokenApi> sessionProvider,
      Provider<SessionStore> configProvider, Provider<DeviceIdDao> mediaProvider,
      Provider<CommonValuesDao> networkProvider, Provider<SdDao> settingsProvider,
      Provider<Executor> executorProvider) {
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.mediaProvider = mediaProvider;
    this.networkProvider = networkProvider;
    this.settingsProvider = settingsProvider;
    this.executorProvider = executorProvider;
  }

  public static PlayerFactory create(Provider<TokenApi> sessionProvider,
      Provider<SessionStore> configProvider, Provider<DeviceIdDao> mediaProvider,
      Provider<CommonValuesDao> networkProvider, Provider<SdDao> settingsProvider,
      Provider<Executor> executorProvider) {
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
