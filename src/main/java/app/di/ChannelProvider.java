package app.di;

import app.api2.DownloadWebService;
import ig.e_2;
import ig.h_2;
import mg.a_2;
import retrofit2.Retrofit;

/**
 * Supplies DownloadWebService, a different type from the DownloadsWebService that SearchProvider
 * supplies. AppComponent builds it from Retrofit.
 */
public final class ChannelProvider implements e_2<DownloadWebService> {
  private final AppComponent module;

  private final a_2<Retrofit> provider;

  public ChannelProvider(AppComponent module, a_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is resolved again on every call.
   */
  @Override
  public DownloadWebService get() {
    return provideChannel(module, provider.get());
  }

  public static ChannelProvider create(AppComponent module, a_2<Retrofit> provider) {
    return new ChannelProvider(module, provider);
  }

  public static DownloadWebService provideChannel(AppComponent module, Retrofit retrofit) {
    return h_2.e(module.provideDownloadWebService(retrofit));
  }
}
