package app.repository;

import app.notifications.PushNotificationManager;

/**
 * Sets the package-visible pushNotificationManager; SettingsRepository.updateKidsMode depends on this having run.
 */
public final class SettingsListenerInjector {

    public static void injectPushNotificationManager(SettingsRepository instance, PushNotificationManager pushNotificationManager) {
        instance.pushNotificationManager = pushNotificationManager;
    }
}
