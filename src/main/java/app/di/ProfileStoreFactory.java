/*
 * Supplies IptvApi by handing the Retrofit from its provider to AppModule.provideIptvApi and
 * null-checking what comes back.
 */
package app.di;

import app.api2.IptvApi;

public final class ProfileStoreFactory implements dagger.internal.Factory<IptvApi> {
    private final AppModule module;

    private final javax.inject.Provider<retrofit2.Retrofit> retrofit;

    public ProfileStoreFactory(AppModule module, javax.inject.Provider<retrofit2.Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    public static ProfileStoreFactory create(AppModule module, javax.inject.Provider<retrofit2.Retrofit> retrofit) {
        return new ProfileStoreFactory(module, retrofit);
    }

    public static IptvApi proxyProvide(AppModule module, retrofit2.Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideIptvApi(retrofit));
    }

    @Override
    public IptvApi get() {
        // Resolves Retrofit afresh per call; a null from provideIptvApi surfaces here as
        // NullPointerException rather than later where the value is used.
        return proxyProvide(module, retrofit.get());
    }
}
