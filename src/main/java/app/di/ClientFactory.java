/*
 * Supplies ApiClient by giving AppModule.provideApiClient the Retrofit taken from its provider; a
 * null return becomes a NullPointerException.
 */
package app.di;

import app.api2.ApiClient;

public final class ClientFactory implements dagger.internal.Factory<ApiClient> {
    private final AppModule module;

    /**
     * Held as a provider rather than a Retrofit, so the instance is only obtained when get() runs,
     * not when the factory is built.
     */
    private final javax.inject.Provider<retrofit2.Retrofit> retrofit;

    public ClientFactory(AppModule module, javax.inject.Provider<retrofit2.Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    public static ClientFactory create(AppModule module, javax.inject.Provider<retrofit2.Retrofit> retrofit) {
        return new ClientFactory(module, retrofit);
    }

    public static ApiClient proxyProvide(AppModule module, retrofit2.Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideApiClient(retrofit));
    }

    @Override
    public ApiClient get() {
        return proxyProvide(module, retrofit.get());
    }
}
