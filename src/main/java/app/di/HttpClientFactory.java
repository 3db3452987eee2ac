/*
 * Builds the OkHttpClient by resolving four providers, a Cache, an Authenticator, a
 * SignatureInterceptor and a plain Interceptor, and passing them in that order to
 * AppModule.provideOkHttpClient, which returns the client. A null client throws
 * NullPointerException. SignatureInterceptor is the type SignatureInterceptorFactory supplies.
 */
package app.di;

import app.net2.SignatureInterceptor;
import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
    private final AppModule module;

    private final javax.inject.Provider<Cache> cache;

    private final javax.inject.Provider<Authenticator> authenticator;

    private final javax.inject.Provider<SignatureInterceptor> signatureInterceptor;

    /**
     * A separate binding from signatureInterceptor; provideOkHttpClient receives both as distinct
     * arguments.
     */
    private final javax.inject.Provider<Interceptor> interceptor;

    public HttpClientFactory(AppModule module, javax.inject.Provider<Cache> cache, javax.inject.Provider<Authenticator> authenticator, javax.inject.Provider<SignatureInterceptor> signatureInterceptor, javax.inject.Provider<Interceptor> interceptor) {
        this.module = module;
        this.cache = cache;
        this.authenticator = authenticator;
        this.signatureInterceptor = signatureInterceptor;
        this.interceptor = interceptor;
    }

    public static HttpClientFactory create(AppModule module, javax.inject.Provider<Cache> cache, javax.inject.Provider<Authenticator> authenticator, javax.inject.Provider<SignatureInterceptor> signatureInterceptor, javax.inject.Provider<Interceptor> interceptor) {
        return new HttpClientFactory(module, cache, authenticator, signatureInterceptor, interceptor);
    }

    public static OkHttpClient proxyProvide(AppModule module, Cache cache, Authenticator authenticator, SignatureInterceptor signatureInterceptor, Interceptor interceptor) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(cache, authenticator, signatureInterceptor, interceptor));
    }

    @Override
    public OkHttpClient get() {
        // Each call resolves all four providers, left to right, so every new client receives
        // whatever those bindings return at that time.
        return proxyProvide(module, cache.get(), authenticator.get(), signatureInterceptor.get(), interceptor.get());
    }
}
