/*
 * Supplies DownloadAlert instances to Dagger by resolving a CastClient provider and a
 * ContentRepository provider each time one is requested.
 */
package app.factory;

import app.cast.CastClient;
import app.repository.ContentRepository;


public final class SessionFactory implements dagger.internal.Factory<DownloadAlert> {
  private final javax.inject.Provider<CastClient> clientProvider;

  private final javax.inject.Provider<ContentRepository> configProvider;

  public SessionFactory(javax.inject.Provider<CastClient> clientProvider,
      javax.inject.Provider<ContentRepository> configProvider1) {
    this.clientProvider = clientProvider;
    // The parameter is named configProvider1, so this unqualified name still refers to the field
    // and the assignment stores the injected provider.
    configProvider = configProvider1;
  }

  public static SessionFactory create(javax.inject.Provider<CastClient> clientProvider,
      javax.inject.Provider<ContentRepository> configProvider) {
    return new SessionFactory(clientProvider, configProvider);
  }

  public static DownloadAlert newInstance(CastClient client, ContentRepository config) {
    return new DownloadAlert(client, config);
  }

  @Override
  public DownloadAlert get() {
    // Each call builds a separate DownloadAlert from whatever the two providers return at that
    // moment.
    return newInstance(clientProvider.get(), configProvider.get());
  }
}
