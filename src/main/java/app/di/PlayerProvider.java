package app.di;

import app.api2.WebService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for WebService, which AppComponent builds from the Retrofit value of its one provider.
 */
public final class PlayerProvider implements Factory<WebService> {
  private final AppComponent module;

  private final Provider<Retrofit> provider;

  public PlayerProvider(AppComponent module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is resolved again on every call.
   */
  @Override
  public WebService get() {
    return providePlayer(module, provider.get());
  }

  public static PlayerProvider create(AppComponent module, Provider<Retrofit> provider) {
    return new PlayerProvider(module, provider);
  }

  public static WebService providePlayer(AppComponent module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideWebService(retrofit));
  }
}
