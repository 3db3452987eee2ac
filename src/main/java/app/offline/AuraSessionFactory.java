/*
 * Dagger factory for TabletStateUseCase. It passes a PreferencesManager and a ContentRepository3
 * into the constructor. Each get() builds a new instance, and newInstance does the same from plain
 * arguments.
 */
package app.offline;

import app.repository.ContentRepository3;

import app.util3.PreferencesManager;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class AuraSessionFactory implements Factory<TabletStateUseCase> {
  private final Provider<PreferencesManager> auraConfigProvider;

  private final Provider<ContentRepository3> sessionDataProvider;

  public AuraSessionFactory(Provider<PreferencesManager> auraConfigProvider,
      Provider<ContentRepository3> sessionDataProvider) {
    this.auraConfigProvider = auraConfigProvider;
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public TabletStateUseCase get() {
    // Both providers are asked on every call, so their own scoping decides whether the
    // dependencies are shared.
    return newInstance(auraConfigProvider.get(), sessionDataProvider.get());
  }

  public static AuraSessionFactory create(Provider<PreferencesManager> auraConfigProvider,
      Provider<ContentRepository3> sessionDataProvider) {
    return new AuraSessionFactory(auraConfigProvider, sessionDataProvider);
  }

  public static TabletStateUseCase newInstance(PreferencesManager auraConfig,
      ContentRepository3 sessionData) {
    return new TabletStateUseCase(auraConfig, sessionData);
  }
}
