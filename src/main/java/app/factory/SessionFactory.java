package app.factory;

import app.cast.CastClient;
import app.repository.ContentRepository;

import providers.Factory;
import providers.Provider;

/**
 * Every get() call builds a new DownloadAlert; nothing is cached here, so any sharing depends on
 * what the providers return.
 */
public final class SessionFactory implements Factory<DownloadAlert> {
  private final Provider<CastClient> clientProvider;

  private final Provider<ContentRepository> configProvider;

  public SessionFactory(Provider<CastClient> clientProvider,
      Provider<ContentRepository> configProvider1) {
    this.clientProvider = clientProvider;
    configProvider = configProvider1;
  }

  public static SessionFactory create(Provider<CastClient> clientProvider,
      Provider<ContentRepository> configProvider) {
    return new SessionFactory(clientProvider, configProvider);
  }

  /**
   * Direct construction path that skips the providers.
   */
  public static DownloadAlert newInstance(CastClient client, ContentRepository config) {
    return new DownloadAlert(client, config);
  }

  @Override
  public DownloadAlert get() {
    return newInstance(clientProvider.get(), configProvider.get());
  }
}
