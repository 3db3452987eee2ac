/*
 * Dagger factory that builds a RootViewModel with its no-argument constructor and then sets its
 * session field from the PushNotificationManager provider.
 */
package app.content;

import dagger.internal.Factory;

import app.notifications.PushNotificationManager;

import javax.inject.Provider;

public final class RootViewModelFactory implements Factory<RootViewModel> {
  private final Provider<PushNotificationManager> sessionProvider;

  public RootViewModelFactory(Provider<PushNotificationManager> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RootViewModel get() {
    RootViewModel instance = newInstance();
    // The session is assigned after construction, so the constructor cannot rely on it being set.
    RootViewModelMembersInjector.injectSession(instance, sessionProvider.get());
    return instance;
  }

  public static RootViewModelFactory create(Provider<PushNotificationManager> sessionProvider) {
    return new RootViewModelFactory(sessionProvider);
  }

  public static RootViewModel newInstance() {
    return new RootViewModel();
  }
}
