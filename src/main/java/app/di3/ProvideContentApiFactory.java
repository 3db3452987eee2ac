/*
 * The constructor and create just keep references. The Retrofit is requested only inside get, and
 * every get call repeats both the lookup and the module call.
 */
package app.di3;

import app.network.ContentApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ContentApi from ServiceModule.provideContentApi, fed by one Retrofit taken from the
 * provider.
 */
public final class ProvideContentApiFactory implements Factory<ContentApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> provider;

  public ProvideContentApiFactory(ServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideContentApiFactory create(ServiceModule module,
      Provider<Retrofit> provider) {
    return new ProvideContentApiFactory(module, provider);
  }

  /**
   * Static, so a caller with a Retrofit already in hand can skip the provider.
   */
  public static ContentApi provideInstance(ServiceModule module, Retrofit provider) {
    // checkNotNullFromProvides makes a null ContentApi throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideContentApi(provider));
  }

  @Override
  public ContentApi get() {
    return provideInstance(module, provider.get());
  }
}
