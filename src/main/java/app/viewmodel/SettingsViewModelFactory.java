/*
 * Dagger factory for SettingsViewModel. It passes one SettingsRepository to the constructor, then
 * sets the push manager, a second SettingsRepository and the PreferencesManager through
 * SettingsViewModelInjector. preferencesProvider and sessionPreferencesProvider supply the same
 * type, and the second value goes into prefs after construction.
 */
package app.viewmodel;

import app.notifications.PushNotificationManager;
import app.repository.SettingsRepository;
import app.util3.PreferencesManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsViewModelFactory implements Factory<SettingsViewModel> {
  private final Provider<SettingsRepository> preferencesProvider;

  private final Provider<PushNotificationManager> repositoryProvider;

  private final Provider<SettingsRepository> sessionPreferencesProvider;

  private final Provider<PreferencesManager> sessionProvider;

  public SettingsViewModelFactory(Provider<SettingsRepository> preferencesProvider,
      Provider<PushNotificationManager> repositoryProvider,
      Provider<SettingsRepository> sessionPreferencesProvider,
      Provider<PreferencesManager> sessionProvider) {
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionPreferencesProvider = sessionPreferencesProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Order matters: injectPrefs runs after the constructor, so prefs ends up holding
    // sessionPreferencesProvider's object. If both providers return the same scoped object, the
    // two are the same.
    SettingsViewModel instance = newInstance(preferencesProvider.get());
    SettingsViewModelInjector.injectSettingsRepository(instance, repositoryProvider.get());
    SettingsViewModelInjector.injectPrefs(instance, sessionPreferencesProvider.get());
    SettingsViewModelInjector.injectSession(instance, sessionProvider.get());
    return instance;
  }

  public static SettingsViewModelFactory create(Provider<SettingsRepository> preferencesProvider,
      Provider<PushNotificationManager> repositoryProvider,
      Provider<SettingsRepository> sessionPreferencesProvider,
      Provider<PreferencesManager> sessionProvider) {
    return new SettingsViewModelFactory(preferencesProvider, repositoryProvider, sessionPreferencesProvider, sessionProvider);
  }

  /**
   * Builds with only the constructor repository; settingsRepository stays unset, so methods such
   * as isEnabled cannot work until injection.
   */
  public static SettingsViewModel newInstance(SettingsRepository preferences) {
    return new SettingsViewModel(preferences);
  }
}
