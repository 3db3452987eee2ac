/*
 * Turns the Retrofit from its provider into a LiveEventWebService client via ServiceModule,
 * applying Dagger's null check before the value is returned.
 */
package app.di3;

import retrofit2.Retrofit;
import app.network.LiveEventWebService;

/**
 * Supplies LiveEventWebService by handing the provider's Retrofit to
 * ServiceModule.provideLiveEventWebService.
 */
public final class ProvideLiveEventWebServiceFactory implements dagger.internal.Factory<LiveEventWebService> {
  private final ServiceModule module;

  /**
   * The constructor only stores this provider; get() is the one place it is called, so creating
   * the factory does no Retrofit work.
   */
  private final javax.inject.Provider<Retrofit> serviceLocatorProvider;

  public ProvideLiveEventWebServiceFactory(ServiceModule module,
      javax.inject.Provider<Retrofit> serviceLocatorProvider) {
    this.module = module;
    this.serviceLocatorProvider = serviceLocatorProvider;
  }

  @Override
  public LiveEventWebService get() {
    // Every call asks the provider and ServiceModule again; nothing is kept between calls.
    return provideLiveEventWebService(module, serviceLocatorProvider.get());
  }

  public static ProvideLiveEventWebServiceFactory create(ServiceModule module,
      javax.inject.Provider<Retrofit> serviceLocatorProvider) {
    return new ProvideLiveEventWebServiceFactory(module, serviceLocatorProvider);
  }

  /**
   * Usable without a factory when a Retrofit is already at hand.
   */
  public static LiveEventWebService provideLiveEventWebService(ServiceModule instance,
      Retrofit retrofitClient) {
    // Throws NullPointerException if ServiceModule returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLiveEventWebService(retrofitClient));
  }
}
