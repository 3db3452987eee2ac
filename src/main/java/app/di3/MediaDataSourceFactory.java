/*
 * Supplies a DataSource.Factory by passing the current Application to
 * MediaModule.provideDataSourceFactory, which returns
 * DownloadManagerProvider.getCacheDataSourceFactory(application).
 */
package app.di3;

import android.app.Application;
import androidx.media3.datasource.DataSource;

public final class MediaDataSourceFactory implements dagger.internal.Factory<DataSource.Factory> {
  private final MediaModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  public MediaDataSourceFactory(MediaModule module,
      javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DataSource.Factory get() {
    // The Application is fetched on every call. Whether the same DataSource.Factory comes back is
    // up to getCacheDataSourceFactory.
    return provideDataSource(module, applicationProvider.get());
  }

  public static MediaDataSourceFactory create(MediaModule module,
      javax.inject.Provider<Application> applicationProvider) {
    return new MediaDataSourceFactory(module, applicationProvider);
  }

  public static DataSource.Factory provideDataSource(MediaModule instance,
      Application application) {
    // A null factory from the module throws NullPointerException here instead of reaching the
    // caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDataSourceFactory(application));
  }
}
