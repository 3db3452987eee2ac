package app.di;

import app.auth.AuthorizationBuilder;
import app.net2.SignatureInterceptor;
import app.repository.ServiceDirectoryRepository;

/**
 * Supplies SignatureInterceptor through NetworkModule.provideInterceptor, which builds a new one
 * on every call.
 */
public final class InterceptorFactory2 implements ig.e_2<SignatureInterceptor> {
    private final NetworkModule module;

    private final mg.a_2<AuthorizationBuilder> authorizationBuilder;

    private final mg.a_2<ServiceDirectoryRepository> serviceDirectory;

    public InterceptorFactory2(NetworkModule module, mg.a_2<AuthorizationBuilder> authorizationBuilder, mg.a_2<ServiceDirectoryRepository> serviceDirectory) {
        this.module = module;
        this.authorizationBuilder = authorizationBuilder;
        this.serviceDirectory = serviceDirectory;
    }

    public static InterceptorFactory2 create(NetworkModule module, mg.a_2<AuthorizationBuilder> authorizationBuilder, mg.a_2<ServiceDirectoryRepository> serviceDirectory) {
        return new InterceptorFactory2(module, authorizationBuilder, serviceDirectory);
    }

    public static SignatureInterceptor proxyProvide(NetworkModule module, AuthorizationBuilder authorizationBuilder, fg.a_2<ServiceDirectoryRepository> serviceDirectory) {
        return ig.h_2.e(module.provideInterceptor(authorizationBuilder, serviceDirectory));
    }

    @Override
    public SignatureInterceptor get() {
        // authorizationBuilder is resolved here, but serviceDirectory goes to ig.d_2.a instead of
        // get(). proxyProvide therefore receives an fg.a_2, and no ServiceDirectoryRepository is
        // obtained at this point.
        return proxyProvide(module, authorizationBuilder.get(), ig.d_2.a(serviceDirectory));
    }
}
