/*
 * Supplies a DashManifestLoader from AppModule.provideDeviceInfo, which takes no inputs. The
 * module is asked again on every get(), and nothing is cached.
 */
package app.di3;

import app.repository.DashManifestLoader;

public final class PreferencesFactory implements dagger.internal.Factory<DashManifestLoader> {
  private final AppModule component;

  public PreferencesFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public DashManifestLoader get() {
    return providePreferences(component);
  }

  public static PreferencesFactory create(AppModule component) {
    return new PreferencesFactory(component);
  }

  public static DashManifestLoader providePreferences(AppModule instance) {
    // The NullPointerException thrown by checkNotNullFromProvides stops a null loader from being
    // injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDeviceInfo());
  }
}
