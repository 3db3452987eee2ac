package app.di3;

import app.auth.HttpConfig;
import app.auth.SignAuthProvider;

import dagger.internal.Provider;

/**
 * Builds SignAuthProvider from HttpConfig through ApiModule.provideHelper. Each get() yields a new
 * SignAuthProvider, because provideHelper always calls its constructor.
 */
public final class ApiClientFactory implements dagger.internal.Factory<SignAuthProvider> {
  private final ApiModule module;

  private final Provider<HttpConfig> helperProvider;

  public ApiClientFactory(ApiModule module, Provider<HttpConfig> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public SignAuthProvider get() {
    return provide(module, helperProvider.get());
  }

  public static ApiClientFactory create(ApiModule module, Provider<HttpConfig> helperProvider) {
    return new ApiClientFactory(module, helperProvider);
  }

  public static SignAuthProvider provide(
      ApiModule instance, HttpConfig helper) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideHelper(helper));
  }
}
