/*
 * Creates a SignatureInterceptor through NetworkModule.provideInterceptor from an
 * AuthorizationBuilder, resolved immediately, and a ServiceDirectoryRepository handed over only as
 * a Lazy. The field keeps a plain Provider while proxyProvide takes a Lazy, and get() converts
 * between the two. A null interceptor throws NullPointerException.
 */
package app.di;

import app.auth.AuthorizationBuilder;
import app.net2.SignatureInterceptor;
import app.repository.ServiceDirectoryRepository;

public final class SignatureInterceptorFactory implements dagger.internal.Factory<SignatureInterceptor> {
    private final NetworkModule module;

    private final javax.inject.Provider<AuthorizationBuilder> authorizationBuilder;

    /**
     * Passed through DoubleCheck.lazy on each get(); the resulting Lazy fetches the repository at
     * its first get() and returns that same instance after.
     */
    private final javax.inject.Provider<ServiceDirectoryRepository> serviceDirectory;

    public SignatureInterceptorFactory(NetworkModule module, javax.inject.Provider<AuthorizationBuilder> authorizationBuilder, javax.inject.Provider<ServiceDirectoryRepository> serviceDirectory) {
        this.module = module;
        this.authorizationBuilder = authorizationBuilder;
        this.serviceDirectory = serviceDirectory;
    }

    public static SignatureInterceptorFactory create(NetworkModule module, javax.inject.Provider<AuthorizationBuilder> authorizationBuilder, javax.inject.Provider<ServiceDirectoryRepository> serviceDirectory) {
        return new SignatureInterceptorFactory(module, authorizationBuilder, serviceDirectory);
    }

    /**
     * Callers outside get() must build the Lazy themselves, for example with DoubleCheck.lazy,
     * since no Provider overload exists here.
     */
    public static SignatureInterceptor proxyProvide(NetworkModule module, AuthorizationBuilder authorizationBuilder, dagger.Lazy<ServiceDirectoryRepository> serviceDirectory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideInterceptor(authorizationBuilder, serviceDirectory));
    }

    @Override
    public SignatureInterceptor get() {
        // authorizationBuilder is resolved here, but serviceDirectory goes to dagger.internal.DoubleCheck.a instead of
        // get(). proxyProvide therefore receives an dagger.Lazy, and no ServiceDirectoryRepository is
        // obtained at this point.
        return proxyProvide(module, authorizationBuilder.get(), dagger.internal.DoubleCheck.lazy(serviceDirectory));
    }
}
