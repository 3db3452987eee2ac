/*
 * The constructor and create only keep references. The Retrofit is requested lazily inside get,
 * and every call repeats the lookup and the module call.
 */
package app.di3;

import app.network.LiveEventApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies LiveEventApi from ServiceModule.provideLiveEventApi, fed by one Retrofit taken from the
 * provider.
 */
public final class ProvideLiveEventApiFactory implements Factory<LiveEventApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> provider;

  public ProvideLiveEventApiFactory(ServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideLiveEventApiFactory create(ServiceModule module,
      Provider<Retrofit> provider) {
    return new ProvideLiveEventApiFactory(module, provider);
  }

  /**
   * Static entry point for code that already holds a Retrofit.
   */
  public static LiveEventApi provideInstance(ServiceModule module, Retrofit provider) {
    // checkNotNullFromProvides throws NullPointerException if provideLiveEventApi returns null, so
    // get never returns null.
    return Preconditions.checkNotNullFromProvides(module.provideLiveEventApi(provider));
  }

  @Override
  public LiveEventApi get() {
    return provideInstance(module, provider.get());
  }
}
