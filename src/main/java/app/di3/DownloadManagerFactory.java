/*
 * Supplies a MediaRouterManager from PlayerModule.provideAnalytics, passing the current
 * Application on each get().
 */
package app.di3;

import android.app.Application;
import router.MediaRouterManager;

public final class DownloadManagerFactory implements dagger.internal.Factory<MediaRouterManager> {
  private final PlayerModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  public DownloadManagerFactory(PlayerModule module, javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MediaRouterManager get() {
    // The Application is read from its provider on every call.
    return provideDownloadManager(module, applicationProvider.get());
  }

  public static DownloadManagerFactory create(PlayerModule module,
      javax.inject.Provider<Application> applicationProvider) {
    return new DownloadManagerFactory(module, applicationProvider);
  }

  public static MediaRouterManager provideDownloadManager(PlayerModule instance,
      Application application) {
    // The result is returned as is. When MediaRouterManager.getInstance throws, provideAnalytics
    // returns null, and that null goes straight to the caller.
    return instance.provideAnalytics(application);
  }
}
