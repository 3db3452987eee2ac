/*
 * Feeds the SignatureRequestBuilder from its provider into NetworkModule.provideCacheHelper and
 * returns the resulting AuthorizationBuilder, rejecting null with a NullPointerException.
 */
package app.di;

import app.auth.AuthorizationBuilder;
import app.auth.SignatureRequestBuilder;

/**
 * Supplies AuthorizationBuilder through NetworkModule.provideCacheHelper, which wraps
 * signatureRequestBuilder in a new AuthorizationBuilder on each call. SignatureInterceptorFactory takes
 * this same type as input.
 */
public final class AuthorizationBuilderFactory implements dagger.internal.Factory<AuthorizationBuilder> {
    private final NetworkModule module;

    /**
     * Resolved on every get(), so the wrapped builder is whatever this provider returns at that
     * moment; whether that is shared or fresh depends on its own binding.
     */
    private final javax.inject.Provider<SignatureRequestBuilder> signatureRequestBuilder;

    public AuthorizationBuilderFactory(NetworkModule module, javax.inject.Provider<SignatureRequestBuilder> signatureRequestBuilder) {
        this.module = module;
        this.signatureRequestBuilder = signatureRequestBuilder;
    }

    public static AuthorizationBuilderFactory create(NetworkModule module, javax.inject.Provider<SignatureRequestBuilder> signatureRequestBuilder) {
        return new AuthorizationBuilderFactory(module, signatureRequestBuilder);
    }

    public static AuthorizationBuilder proxyProvide(NetworkModule module, SignatureRequestBuilder signatureRequestBuilder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCacheHelper(signatureRequestBuilder));
    }

    @Override
    public AuthorizationBuilder get() {
        // The module is fixed at construction, while the builder dependency is fetched per call.
        return proxyProvide(module, signatureRequestBuilder.get());
    }
}
