/*
 * Supplies AuthorizationBuilder instances to the graph: get() pulls a SignatureRequestBuilder from
 * its provider and hands it with the stored ApiModule to the static provide, which callers can
 * also use directly with ready values.
 */
package app.di3;

import app.auth.SignatureRequestBuilder;
import app.auth.AuthorizationBuilder;

import dagger.internal.Provider;

/**
 * Builds AuthorizationBuilder from SignatureRequestBuilder through ApiModule.provideHelper. Each get() yields a new
 * AuthorizationBuilder, because provideHelper always calls its constructor.
 */
public final class ApiClientFactory implements dagger.internal.Factory<AuthorizationBuilder> {
  private final ApiModule module;

  private final Provider<SignatureRequestBuilder> helperProvider;

  public ApiClientFactory(ApiModule module, Provider<SignatureRequestBuilder> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public AuthorizationBuilder get() {
    // The provider is asked anew on each call, so whether every AuthorizationBuilder wraps the
    // same SignatureRequestBuilder depends on how helperProvider is scoped.
    return provide(module, helperProvider.get());
  }

  public static ApiClientFactory create(ApiModule module, Provider<SignatureRequestBuilder> helperProvider) {
    return new ApiClientFactory(module, helperProvider);
  }

  public static AuthorizationBuilder provide(
      ApiModule instance, SignatureRequestBuilder helper) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideHelper(helper));
  }
}
