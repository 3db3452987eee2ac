package app.di3;

import android.app.Application;
import app.database.dao.EndpointStore;
import app.database.dao.InitDataDao;
import app.repository.AnalyticsTracker;
import providers.Factory;
import providers.Preconditions;
import providers.Provider;

/**
 * Supplies an AnalyticsTracker, built by AppModule.provideSessionStore from the Application, an
 * EndpointStore and an InitDataDao; trace it by the returned type.
 */
public final class SessionManagerFactory implements Factory<AnalyticsTracker> {
  private final AppModule component;

  private final Provider<Application> applicationProvider;

  private final Provider<EndpointStore> useCase2Provider;

  private final Provider<InitDataDao> useCase4Provider;

  public SessionManagerFactory(AppModule component,
      Provider<Application> applicationProvider, Provider<EndpointStore> useCase2Provider,
      Provider<InitDataDao> useCase4Provider) {
    this.component = component;
    this.applicationProvider = applicationProvider;
    this.useCase2Provider = useCase2Provider;
    this.useCase4Provider = useCase4Provider;
  }

  /**
   * The three providers are read in argument order on every call; nothing is kept between calls.
   */
  @Override
  public AnalyticsTracker get() {
    return provideSessionManager(component, applicationProvider.get(), useCase2Provider.get(), useCase4Provider.get());
  }

  public static SessionManagerFactory create(AppModule component,
      Provider<Application> applicationProvider, Provider<EndpointStore> useCase2Provider,
      Provider<InitDataDao> useCase4Provider) {
    return new SessionManagerFactory(component, applicationProvider, useCase2Provider, useCase4Provider);
  }

  /**
   * useCase4 is the InitDataDao that UseCase4Factory supplies.
   */
  public static AnalyticsTracker provideSessionManager(AppModule instance,
      Application application, EndpointStore useCase2, InitDataDao useCase4) {
    return Preconditions.e(instance.provideSessionStore(application, useCase2, useCase4));
  }
}
