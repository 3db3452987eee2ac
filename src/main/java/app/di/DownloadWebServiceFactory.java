/*
 * Produces a DownloadWebService. get() fetches Retrofit from the provider on each call and passes
 * it to provideDownloadWebService, which delegates to AppModule. Only the module and the provider
 * are held between calls, never a built service.
 */
package app.di;

import app.api2.DownloadWebService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies DownloadWebService, a different type from the DownloadsWebService that DownloadsWebServiceFactory
 * supplies. AppModule builds it from Retrofit.
 */
public final class DownloadWebServiceFactory implements Factory<DownloadWebService> {
  private final AppModule module;

  private final Provider<Retrofit> provider;

  public DownloadWebServiceFactory(AppModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DownloadWebService get() {
    return provideDownloadWebService(module, provider.get());
  }

  public static DownloadWebServiceFactory create(AppModule module, Provider<Retrofit> provider) {
    return new DownloadWebServiceFactory(module, provider);
  }

  public static DownloadWebService provideDownloadWebService(AppModule module, Retrofit retrofit) {
    // Calls provideDownloadWebService on the module, not any DownloadsWebService method. A null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDownloadWebService(retrofit));
  }
}
