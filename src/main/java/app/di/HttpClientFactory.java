package app.di;

import app.net2.SignatureInterceptor;
import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds the OkHttpClient from a cache, an authenticator and two interceptors through
 * AppModule.provideHttpClient. No client is kept here, so every get() returns whatever that module
 * call produces anew.
 */
public final class HttpClientFactory implements ig.e_2<OkHttpClient> {
    private final AppModule module;

    private final mg.a_2<Cache> cache;

    private final mg.a_2<Authenticator> authenticator;

    private final mg.a_2<SignatureInterceptor> signatureInterceptor;

    private final mg.a_2<Interceptor> interceptor;

    public HttpClientFactory(AppModule module, mg.a_2<Cache> cache, mg.a_2<Authenticator> authenticator, mg.a_2<SignatureInterceptor> signatureInterceptor, mg.a_2<Interceptor> interceptor) {
        this.module = module;
        this.cache = cache;
        this.authenticator = authenticator;
        this.signatureInterceptor = signatureInterceptor;
        this.interceptor = interceptor;
    }

    public static HttpClientFactory create(AppModule module, mg.a_2<Cache> cache, mg.a_2<Authenticator> authenticator, mg.a_2<SignatureInterceptor> signatureInterceptor, mg.a_2<Interceptor> interceptor) {
        return new HttpClientFactory(module, cache, authenticator, signatureInterceptor, interceptor);
    }

    public static OkHttpClient proxyProvide(AppModule module, Cache cache, Authenticator authenticator, SignatureInterceptor signatureInterceptor, Interceptor interceptor) {
        return ig.h_2.e(module.provideHttpClient(cache, authenticator, signatureInterceptor, interceptor));
    }

    @Override
    public OkHttpClient get() {
        // SignatureInterceptor is passed on its own, beside the generic Interceptor. All four
        // dependencies are resolved on every call, in argument order.
        return proxyProvide(module, cache.get(), authenticator.get(), signatureInterceptor.get(), interceptor.get());
    }
}
