/*
 * Static field setters for AuthRepository that write its preferencesManager and
 * pushNotificationManager fields directly. They run after the instance is built, so these fields
 * are unset until the matching method has been called.
 */
package app.repository;

import app.notifications.PushNotificationManager;
import app.util3.PreferencesManager;

public final class PlayerInjector {
  public static void injectPreferencesManager(AuthRepository instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectPushNotificationManager(AuthRepository instance,
      PushNotificationManager pushNotificationManager) {
    instance.pushNotificationManager = pushNotificationManager;
  }
}
