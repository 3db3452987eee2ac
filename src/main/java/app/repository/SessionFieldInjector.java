/*
 * Static setters that write preferences and the push notification manager straight into a
 * SessionState's package-visible fields after it has been built.
 */
package app.repository;

import app.notifications.PushNotificationManager;
import app.util.AppPreferences;

public final class SessionFieldInjector {

    public static void injectPreferences(SessionState instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectPushNotificationManager(SessionState instance, PushNotificationManager pushNotificationManager) {
        instance.pushNotificationManager = pushNotificationManager;
    }
}
