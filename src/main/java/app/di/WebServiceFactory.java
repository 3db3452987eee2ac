/*
 * Produces a WebService. Each get() resolves Retrofit from the provider and passes it to
 * provideWebService, which delegates to AppModule. Only the module and the provider are held, so
 * no service outlives a single get() call here.
 */
package app.di;

import app.api2.WebService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for WebService, which AppModule builds from the Retrofit value of its one provider.
 */
public final class WebServiceFactory implements Factory<WebService> {
  private final AppModule module;

  private final Provider<Retrofit> provider;

  public WebServiceFactory(AppModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public WebService get() {
    return provideWebService(module, provider.get());
  }

  public static WebServiceFactory create(AppModule module, Provider<Retrofit> provider) {
    return new WebServiceFactory(module, provider);
  }

  public static WebService provideWebService(AppModule module, Retrofit retrofit) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideWebService(retrofit));
  }
}
