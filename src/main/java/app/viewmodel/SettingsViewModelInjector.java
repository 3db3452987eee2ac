/*
 * Static setters that write SettingsViewModel's package-private fields after construction.
 * SettingsViewModelFactory.get calls them in the order settingsRepository, prefs, session.
 */
package app.viewmodel;

import app.notifications.PushNotificationManager;
import app.repository.SettingsRepository;
import app.util3.PreferencesManager;

public final class SettingsViewModelInjector {
    public static void injectSession(SettingsViewModel instance, PreferencesManager session) {
        instance.session = session;
    }

    public static void injectSettingsRepository(SettingsViewModel instance, PushNotificationManager settingsRepository) {
        instance.settingsRepository = settingsRepository;
    }

    /**
     * Replaces the value the constructor stored in prefs.
     */
    public static void injectPrefs(SettingsViewModel instance, SettingsRepository prefs) {
        instance.prefs = prefs;
    }
}
