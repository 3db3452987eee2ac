/*
 * Static setters that write the config, pushNotificationManager and settings fields of an existing
 * StreamSettingsViewModel, called by StreamSettingsViewModelFactory right after construction. Each
 * one overwrites any earlier value, including the settings given to the constructor.
 */
package app.content;

import app.util.AppPreferences;

import app.notifications.PushNotificationManager;
import app.repository.SettingsRepository;

public final class StreamSettingsViewModelMembersInjector {
  public static void injectConfig(StreamSettingsViewModel instance, AppPreferences config) {
    instance.config = config;
  }

  public static void injectPushNotificationManager(StreamSettingsViewModel instance, PushNotificationManager pushNotificationManager) {
    instance.pushNotificationManager = pushNotificationManager;
  }

  public static void injectSettings(StreamSettingsViewModel instance, SettingsRepository settings) {
    instance.settings = settings;
  }
}
