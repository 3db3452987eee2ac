package app.di;

import app.api2.DownloadWebService;
import ig.e_2;
import ig.h_2;
import mg.a_2;
import app.network.adapters.x_2;

/**
 * Supplies DownloadWebService, a different type from the DownloadsWebService that SearchProvider
 * supplies. AppComponent builds it from x_2.
 */
public final class ChannelProvider implements e_2<DownloadWebService> {
  private final AppComponent module;

  private final a_2<x_2> provider;

  public ChannelProvider(AppComponent module, a_2<x_2> provider) {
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

  public static ChannelProvider create(AppComponent module, a_2<x_2> provider) {
    return new ChannelProvider(module, provider);
  }

  public static DownloadWebService provideChannel(AppComponent module, x_2 retrofit) {
    return h_2.e(module.provideDownloadWebService(retrofit));
  }
}
