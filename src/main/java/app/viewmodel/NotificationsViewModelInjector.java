/*
 * Writes the pushNotificationsManager field of a NotificationsViewModel after construction.
 * NotificationsViewModelFactory.get calls it.
 */
package app.viewmodel;

import app.notifications.PushNotificationManager;

public final class NotificationsViewModelInjector {
    public static void injectRepository(
            NotificationsViewModel instance, PushNotificationManager pushNotificationsManager) {
        instance.pushNotificationsManager = pushNotificationsManager;
    }
}
