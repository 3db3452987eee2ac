package app.di;

import app.api2.DownloadsWebService;
import ig.e_2;
import ig.h_2;
import mg.a_2;
import retrofit2.Retrofit;

/**
 * Supplies DownloadsWebService, not the DownloadWebService that ChannelProvider supplies.
 * AppComponent builds it from Retrofit.
 */
public final class SearchProvider implements e_2<DownloadsWebService> {
  private final AppComponent module;

  private final a_2<Retrofit> provider;

  public SearchProvider(AppComponent module, a_2<Retrofit> provider) {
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

  public static SearchProvider create(AppComponent module, a_2<Retrofit> provider) {
    return new SearchProvider(module, provider);
  }

  public static DownloadsWebService provideSearch(AppComponent module, Retrofit retrofit) {
    return h_2.e(module.provideDownloadsWebService( retrofit));
  }
}
