/*
 * Dagger factory that builds a StreamSettingsViewModel in two stages: construction with a
 * SettingsRepository, then field assignment of the push manager, a second SettingsRepository and
 * AppPreferences. Each get pulls fresh values from all four providers and returns a new instance.
 */
package app.content;

import app.util.AppPreferences;

import dagger.internal.Factory;

import app.notifications.PushNotificationManager;
import app.repository.SettingsRepository;

import javax.inject.Provider;

public final class StreamSettingsViewModelFactory implements Factory<StreamSettingsViewModel> {
  /**
   * settingsProvider feeds only the constructor and defaultSettingsProvider feeds the later field
   * assignment; both supply the same type.
   */
  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  private final Provider<SettingsRepository> defaultSettingsProvider;

  private final Provider<AppPreferences> configProvider;

  public StreamSettingsViewModelFactory(Provider<SettingsRepository> settingsProvider, Provider<PushNotificationManager> pushNotificationManagerProvider, Provider<SettingsRepository> defaultSettingsProvider, Provider<AppPreferences> configProvider) {
    this.settingsProvider = settingsProvider;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.defaultSettingsProvider = defaultSettingsProvider;
    this.configProvider = configProvider;
  }

  @Override
  public StreamSettingsViewModel get() {
    StreamSettingsViewModel instance = newInstance(settingsProvider.get());
    // pushNotificationManager must be set before any view-model method that uses it is called. Tabs are not
    // loaded here.
    StreamSettingsViewModelMembersInjector.injectPushNotificationManager(instance, pushNotificationManagerProvider.get());
    // This overwrites the settings passed to the constructor, so the view model ends up using the
    // repository from defaultSettingsProvider rather than settingsProvider.
    StreamSettingsViewModelMembersInjector.injectSettings(instance, defaultSettingsProvider.get());
    StreamSettingsViewModelMembersInjector.injectConfig(instance, configProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is fetched until get is called.
   */
  public static StreamSettingsViewModelFactory create(Provider<SettingsRepository> settingsProvider, Provider<PushNotificationManager> pushNotificationManagerProvider, Provider<SettingsRepository> defaultSettingsProvider, Provider<AppPreferences> configProvider) {
    return new StreamSettingsViewModelFactory(settingsProvider, pushNotificationManagerProvider, defaultSettingsProvider, configProvider);
  }

  /**
   * Uses the constructor only, so pushNotificationManager and config stay unset and settings comes from the
   * argument.
   */
  public static StreamSettingsViewModel newInstance(SettingsRepository settings) {
    return new StreamSettingsViewModel(settings);
  }
}
