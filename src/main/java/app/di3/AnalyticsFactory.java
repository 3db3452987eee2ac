/*
 * Produces a PreferencesManager by passing the Application from its provider to
 * AppModule.provideNetworkMonitor. get() repeats this on every call and keeps no result of its
 * own.
 */
package app.di3;

import android.app.Application;
import app.util3.PreferencesManager;

public final class AnalyticsFactory implements dagger.internal.Factory<PreferencesManager> {
  private final AppModule component;

  private final javax.inject.Provider<Application> applicationProvider;

  public AnalyticsFactory(AppModule component, javax.inject.Provider<Application> applicationProvider) {
    this.component = component;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PreferencesManager get() {
    return provideAnalytics(component, applicationProvider.get());
  }

  public static AnalyticsFactory create(AppModule component,
      javax.inject.Provider<Application> applicationProvider) {
    return new AnalyticsFactory(component, applicationProvider);
  }

  public static PreferencesManager provideAnalytics(AppModule instance, Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null PreferencesManager.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNetworkMonitor(application));
  }
}
