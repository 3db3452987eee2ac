/*
 * Converts the Retrofit from its provider into a WebService client via ServiceModule and applies
 * Dagger's null check on the way out.
 */
package app.di3;

import retrofit2.Retrofit;
import app.api2.WebService;

/**
 * Supplies WebService by handing the provider's Retrofit to
 * ServiceModule.provideWebService.
 */
public final class ProvideWebServiceFactory implements dagger.internal.Factory<WebService> {
  private final ServiceModule module;

  /**
   * Only stored by the constructor; get() is the one caller, so building the factory triggers no
   * Retrofit work.
   */
  private final javax.inject.Provider<Retrofit> serviceLocatorProvider;

  public ProvideWebServiceFactory(ServiceModule module,
      javax.inject.Provider<Retrofit> serviceLocatorProvider) {
    this.module = module;
    this.serviceLocatorProvider = serviceLocatorProvider;
  }

  @Override
  public WebService get() {
    // Nothing is memoized: every call asks the provider and ServiceModule again.
    return provideWebService(module, serviceLocatorProvider.get());
  }

  public static ProvideWebServiceFactory create(ServiceModule module,
      javax.inject.Provider<Retrofit> serviceLocatorProvider) {
    return new ProvideWebServiceFactory(module, serviceLocatorProvider);
  }

  /**
   * Usable without a factory when a Retrofit is already at hand.
   */
  public static WebService provideWebService(ServiceModule instance,
      Retrofit retrofitClient) {
    // A null from ServiceModule becomes a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWebService(retrofitClient));
  }
}
