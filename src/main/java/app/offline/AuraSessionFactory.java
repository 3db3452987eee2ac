package app.offline;

import app.repository.ContentRepository3;

import app.util3.PreferencesManager;

import providers.e_2;
import providers.i_2;

/**
 * Creates a new TabletStateUseCase on every get(). It passes the preferences manager and the
 * content repository, in that order, from their providers.
 */
public final class AuraSessionFactory implements e_2<TabletStateUseCase> {
  private final i_2<PreferencesManager> auraConfigProvider;

  private final i_2<ContentRepository3> sessionDataProvider;

  public AuraSessionFactory(i_2<PreferencesManager> auraConfigProvider,
      i_2<ContentRepository3> sessionDataProvider) {
    this.auraConfigProvider = auraConfigProvider;
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public TabletStateUseCase get() {
    return newInstance(auraConfigProvider.get(), sessionDataProvider.get());
  }

  public static AuraSessionFactory create(i_2<PreferencesManager> auraConfigProvider,
      i_2<ContentRepository3> sessionDataProvider) {
    return new AuraSessionFactory(auraConfigProvider, sessionDataProvider);
  }

  public static TabletStateUseCase newInstance(PreferencesManager auraConfig,
      ContentRepository3 sessionData) {
    return new TabletStateUseCase(auraConfig, sessionData);
  }
}
