/*
 * Sets a RootViewModel's session field to the given PushNotificationManager, as
 * RootViewModelFactory does after construction.
 */
package app.content;

import app.notifications.PushNotificationManager;

public final class RootViewModelMembersInjector {
  public static void injectSession(RootViewModel instance, PushNotificationManager session) {
    instance.session = session;
  }
}
