package app.repository;

import app.notifications.PushNotificationManager;

/**
 * Sets the package-visible listener; SettingsRepository.updateKidsMode depends on this having run.
 */
public final class SettingsListenerInjector {

    public static void injectListener(SettingsRepository instance, PushNotificationManager listener) {
        instance.listener = listener;
    }
}
