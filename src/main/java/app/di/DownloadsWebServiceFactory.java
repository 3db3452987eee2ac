package app.di;

import app.api2.DownloadsWebService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies DownloadsWebService, not the DownloadWebService that DownloadWebServiceFactory supplies.
 * AppModule builds it from Retrofit.
 */
public final class DownloadsWebServiceFactory implements Factory<DownloadsWebService> {
  private final AppModule module;

  private final Provider<Retrofit> provider;

  public DownloadsWebServiceFactory(AppModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is resolved again on every call.
   */
  @Override
  public DownloadsWebService get() {
    return provideDownloadsWebService(module, provider.get());
  }

  public static DownloadsWebServiceFactory create(AppModule module, Provider<Retrofit> provider) {
    return new DownloadsWebServiceFactory(module, provider);
  }

  public static DownloadsWebService provideDownloadsWebService(AppModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideDownloadsWebService( retrofit));
  }
}
