/*
 * Supplies a MediaSource.Factory by wrapping the DataSource.Factory from its provider in a new
 * DefaultMediaSourceFactory, via MediaModule.provideMediaSourceFactory.
 */
package app.di3;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.MediaSource;

public final class MediaSourceFactoryProvider implements dagger.internal.Factory<MediaSource.Factory> {
  private final MediaModule module;

  private final javax.inject.Provider<DataSource.Factory> dataSourceProvider;

  public MediaSourceFactoryProvider(MediaModule module,
      javax.inject.Provider<DataSource.Factory> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MediaSource.Factory get() {
    // The DataSource.Factory is read on every call, and the module constructs a new
    // DefaultMediaSourceFactory each time, so each call yields a new instance.
    return provideMediaSourceFactory(module, dataSourceProvider.get());
  }

  public static MediaSourceFactoryProvider create(MediaModule module,
      javax.inject.Provider<DataSource.Factory> dataSourceProvider) {
    return new MediaSourceFactoryProvider(module, dataSourceProvider);
  }

  public static MediaSource.Factory provideMediaSourceFactory(MediaModule instance,
      DataSource.Factory dataSource) {
    // A constructor call never yields null, so with the shown MediaModule this check always
    // passes.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMediaSourceFactory(dataSource));
  }
}
