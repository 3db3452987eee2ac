package app.content;

import app.util.AppPreferences;

import ig.e_2;

import app.notifications.PushNotificationManager;
import app.repository.SettingsRepository;

import mg.a_2;

public final class StreamSettingsViewModelFactory implements e_2<StreamSettingsViewModel> {
  private final a_2<SettingsRepository> settingsProvider;

  private final a_2<PushNotificationManager> sessionProvider;

  private final a_2<SettingsRepository> defaultSettingsProvider;

  private final a_2<AppPreferences> configProvider;

  public StreamSettingsViewModelFactory(a_2<SettingsRepository> settingsProvider, a_2<PushNotificationManager> sessionProvider, a_2<SettingsRepository> defaultSettingsProvider, a_2<AppPreferences> configProvider) {
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
    this.defaultSettingsProvider = defaultSettingsProvider;
    this.configProvider = configProvider;
  }

  @Override
  public StreamSettingsViewModel get() {
    // injectSettings later overwrites the settings given to the constructor. The final settings
    // field therefore comes from defaultSettingsProvider, not settingsProvider.
    StreamSettingsViewModel instance = newInstance(settingsProvider.get());
    // The session must be set before any view-model method that uses it is called. Tabs are not
    // loaded here.
    StreamSettingsViewModelMembersInjector.injectSession(instance, sessionProvider.get());
    StreamSettingsViewModelMembersInjector.injectSettings(instance, defaultSettingsProvider.get());
    StreamSettingsViewModelMembersInjector.injectConfig(instance, configProvider.get());
    return instance;
  }

  public static StreamSettingsViewModelFactory create(a_2<SettingsRepository> settingsProvider, a_2<PushNotificationManager> sessionProvider, a_2<SettingsRepository> defaultSettingsProvider, a_2<AppPreferences> configProvider) {
    return new StreamSettingsViewModelFactory(settingsProvider, sessionProvider, defaultSettingsProvider, configProvider);
  }

  /**
   * Uses the constructor only, so session and config stay unset and settings comes from the
   * argument.
   */
  public static StreamSettingsViewModel newInstance(SettingsRepository settings) {
    return new StreamSettingsViewModel(settings);
  }
}
