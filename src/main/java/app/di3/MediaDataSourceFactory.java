package app.di3;

import android.app.Application;
import androidx.media3.datasource.DataSource;
import providers.Factory;
import providers.Preconditions;
import providers.Provider;

/**
 * Supplies the cache data source factory that MediaModule gets from DownloadManagerProvider for
 * the Application.
 */
public final class MediaDataSourceFactory implements Factory<DataSource.Factory> {
  private final MediaModule module;

  private final Provider<Application> applicationProvider;

  public MediaDataSourceFactory(MediaModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DataSource.Factory get() {
    return provideDataSource(module, applicationProvider.get());
  }

  public static MediaDataSourceFactory create(MediaModule module,
      Provider<Application> applicationProvider) {
    return new MediaDataSourceFactory(module, applicationProvider);
  }

  public static DataSource.Factory provideDataSource(MediaModule instance,
      Application application) {
    // A null data source factory from the module is caught by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideDataSourceFactory(application));
  }
}
