/*
 * Yields an AnalyticsTracker that AppModule.provideSessionStore builds from the Application, an
 * EndpointStore and an InitDataDao. All three are pulled from providers on every get() call.
 */
package app.di3;

import android.app.Application;
import app.database.dao.EndpointStore;
import app.database.dao.InitDataDao;
import app.repository.AnalyticsTracker;

public final class SessionManagerFactory implements dagger.internal.Factory<AnalyticsTracker> {
  private final AppModule component;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<EndpointStore> useCase2Provider;

  /**
   * This is the InitDataDao type that UseCase4Factory supplies.
   */
  private final javax.inject.Provider<InitDataDao> useCase4Provider;

  public SessionManagerFactory(AppModule component,
      javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<EndpointStore> useCase2Provider,
      javax.inject.Provider<InitDataDao> useCase4Provider) {
    this.component = component;
    this.applicationProvider = applicationProvider;
    this.useCase2Provider = useCase2Provider;
    this.useCase4Provider = useCase4Provider;
  }

  @Override
  public AnalyticsTracker get() {
    // The providers run in argument order, application first; an exception from one skips the
    // rest, and no tracker is built.
    return provideSessionManager(component, applicationProvider.get(), useCase2Provider.get(), useCase4Provider.get());
  }

  public static SessionManagerFactory create(AppModule component,
      javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<EndpointStore> useCase2Provider,
      javax.inject.Provider<InitDataDao> useCase4Provider) {
    return new SessionManagerFactory(component, applicationProvider, useCase2Provider, useCase4Provider);
  }

  public static AnalyticsTracker provideSessionManager(AppModule instance,
      Application application, EndpointStore useCase2, InitDataDao useCase4) {
    // The static method takes ready values, so a caller that already holds them can bypass the
    // providers; a null result throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSessionStore(application, useCase2, useCase4));
  }
}
