/*
 * Supplies CounterApi by passing the Retrofit from its provider to AppModule.provideCounterApi; a
 * null return throws NullPointerException instead of reaching the caller.
 */
package app.di;

import app.api2.CounterApi;

public final class AuthStoreFactory implements dagger.internal.Factory<CounterApi> {
    private final AppModule module;

    private final javax.inject.Provider<retrofit2.Retrofit> retrofit;

    public AuthStoreFactory(AppModule module, javax.inject.Provider<retrofit2.Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    public static AuthStoreFactory create(AppModule module, javax.inject.Provider<retrofit2.Retrofit> retrofit) {
        return new AuthStoreFactory(module, retrofit);
    }

    /**
     * Callable without a factory instance; it applies the same null check as get(), given a
     * Retrofit directly.
     */
    public static CounterApi proxyProvide(AppModule module, retrofit2.Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCounterApi(retrofit));
    }

    @Override
    public CounterApi get() {
        return proxyProvide(module, retrofit.get());
    }
}
