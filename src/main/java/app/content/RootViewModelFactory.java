package app.content;

import ig.e_2;

import app.notifications.PushNotificationManager;

import mg.a_2;

public final class RootViewModelFactory implements e_2<RootViewModel> {
  private final a_2<PushNotificationManager> sessionProvider;

  public RootViewModelFactory(a_2<PushNotificationManager> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RootViewModel get() {
    // The model is built without arguments. Its session stays unset until injectSession has run.
    RootViewModel instance = newInstance();
    RootViewModelMembersInjector.injectSession(instance, sessionProvider.get());
    return instance;
  }

  public static RootViewModelFactory create(a_2<PushNotificationManager> sessionProvider) {
    return new RootViewModelFactory(sessionProvider);
  }

  /**
   * Returns a model with no session assigned.
   */
  public static RootViewModel newInstance() {
    return new RootViewModel();
  }
}
