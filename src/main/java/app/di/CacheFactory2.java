package app.di;

import app.auth.AuthorizationBuilder;
import app.auth.SignatureRequestBuilder;

/**
 * Supplies AuthorizationBuilder through NetworkModule.provideCacheHelper, which wraps
 * signatureRequestBuilder in a new AuthorizationBuilder on each call. InterceptorFactory2 takes
 * this same type as input.
 */
public final class CacheFactory2 implements ig.e_2<AuthorizationBuilder> {
    private final NetworkModule module;

    private final mg.a_2<SignatureRequestBuilder> signatureRequestBuilder;

    public CacheFactory2(NetworkModule module, mg.a_2<SignatureRequestBuilder> signatureRequestBuilder) {
        this.module = module;
        this.signatureRequestBuilder = signatureRequestBuilder;
    }

    public static CacheFactory2 create(NetworkModule module, mg.a_2<SignatureRequestBuilder> signatureRequestBuilder) {
        return new CacheFactory2(module, signatureRequestBuilder);
    }

    public static AuthorizationBuilder proxyProvide(NetworkModule module, SignatureRequestBuilder signatureRequestBuilder) {
        return ig.h_2.e(module.provideCacheHelper(signatureRequestBuilder));
    }

    @Override
    public AuthorizationBuilder get() {
        return proxyProvide(module, signatureRequestBuilder.get());
    }
}
