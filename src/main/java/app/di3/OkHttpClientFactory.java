/*
 * Supplies OkHttpClient: get() resolves a Cache, an Authenticator, a SignatureInterceptor and a
 * plain Interceptor from four providers and passes them through the static provide to
 * NetworkModule2.provideOkHttpClient, which rejects a null result with NullPointerException.
 */
package app.di3;

import app.util3.SignatureInterceptor;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Provider;

public final class OkHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
  private final NetworkModule2 module;

  private final Provider<Cache> cacheProvider;

  private final Provider<Authenticator> authenticatorProvider;

  /**
   * Feeds the chain parameter; the built client adds it after localStoreInterceptor.
   */
  private final Provider<SignatureInterceptor> chainInterceptorProvider;

  /**
   * A generic Interceptor, passed as localStoreInterceptor; only its type separates it from the
   * SignatureInterceptor above, so keep the two apart when rewiring.
   */
  private final Provider<Interceptor> interceptorProvider;

  public OkHttpClientFactory(
      NetworkModule2 module,
      Provider<Cache> cacheProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<SignatureInterceptor> chainInterceptorProvider,
      Provider<Interceptor> interceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.chainInterceptorProvider = chainInterceptorProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call builds a separate OkHttpClient with its own builder and connection pool; sharing
    // one client relies on scoping this factory's result elsewhere.
    return provide(
        module,
        cacheProvider.get(),
        authenticatorProvider.get(),
        chainInterceptorProvider.get(),
        interceptorProvider.get());
  }

  public static OkHttpClientFactory create(
      NetworkModule2 module,
      Provider<Cache> cacheProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<SignatureInterceptor> chainInterceptorProvider,
      Provider<Interceptor> interceptorProvider) {
    return new OkHttpClientFactory(
        module,
        cacheProvider,
        authenticatorProvider,
        chainInterceptorProvider,
        interceptorProvider);
  }

  public static OkHttpClient provide(
      NetworkModule2 instance,
      Cache cache,
      Authenticator auth,
      SignatureInterceptor chain,
      Interceptor localStoreInterceptor) {
    return dagger.internal.Preconditions
        .checkNotNullFromProvides(
            instance.provideOkHttpClient(cache, auth, chain, localStoreInterceptor));
  }
}
