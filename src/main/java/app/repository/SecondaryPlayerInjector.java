package app.repository;

import app.notifications.PushNotificationManager;

/**
 * Sets the pushNotificationManager field of an already-built SettingsRepository by direct
 * assignment.
 */
public final class SecondaryPlayerInjector {
  public static void injectPushNotificationManager(SettingsRepository instance,
      PushNotificationManager pushNotificationManager) {
    instance.pushNotificationManager = pushNotificationManager;
  }
}
