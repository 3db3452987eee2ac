/*
 * Supplies TelemetryApi by handing the Retrofit from its provider to RemoteModule.provideApi,
 * which calls Retrofit.create for that interface; a null result throws NullPointerException.
 */
package app.di;

import app.api2.TelemetryApi;

public final class ApiFactory implements dagger.internal.Factory<TelemetryApi> {
    private final RemoteModule module;

    private final javax.inject.Provider<retrofit2.Retrofit> retrofit;

    public ApiFactory(RemoteModule module, javax.inject.Provider<retrofit2.Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    public static ApiFactory create(RemoteModule module, javax.inject.Provider<retrofit2.Retrofit> retrofit) {
        return new ApiFactory(module, retrofit);
    }

    public static TelemetryApi proxyProvide(RemoteModule module, retrofit2.Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideApi(retrofit));
    }

    @Override
    public TelemetryApi get() {
        // Each get() asks the Retrofit provider anew and calls provideApi again; this factory
        // keeps nothing between calls.
        return proxyProvide(module, retrofit.get());
    }
}
