package app.di3;

import android.app.Application;
import app.util3.PreferencesManager;
import providers.Factory;
import providers.Preconditions;
import providers.Provider;

/**
 * Supplies PreferencesManager from AppModule.provideNetworkMonitor, which needs the Application;
 * trace it by the returned type, not the class name.
 */
public final class AnalyticsFactory implements Factory<PreferencesManager> {
  private final AppModule component;

  private final Provider<Application> applicationProvider;

  public AnalyticsFactory(AppModule component, Provider<Application> applicationProvider) {
    this.component = component;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Reads the application provider on every call; nothing is kept.
   */
  @Override
  public PreferencesManager get() {
    return provideAnalytics(component, applicationProvider.get());
  }

  public static AnalyticsFactory create(AppModule component,
      Provider<Application> applicationProvider) {
    return new AnalyticsFactory(component, applicationProvider);
  }

  public static PreferencesManager provideAnalytics(AppModule instance, Application application) {
    return Preconditions.e(instance.provideNetworkMonitor(application));
  }
}
