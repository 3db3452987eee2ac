package app.di;

import app.api2.DownloadsWebService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies DownloadsWebService, not the DownloadWebService that ChannelProvider supplies.
 * AppComponent builds it from Retrofit.
 */
public final class SearchProvider implements Factory<DownloadsWebService> {
  private final AppComponent module;

  private final Provider<Retrofit> provider;

  public SearchProvider(AppComponent module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is resolved again on every call.
   */
  @Override
  public DownloadsWebService get() {
    return provideSearch(module, provider.get());
  }

  public static SearchProvider create(AppComponent module, Provider<Retrofit> provider) {
    return new SearchProvider(module, provider);
  }

  public static DownloadsWebService provideSearch(AppComponent module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideDownloadsWebService( retrofit));
  }
}
