package app.di;

import app.api2.TelemetryApi;

/**
 * Supplies TelemetryApi through RemoteModule.provideApi, giving it a fresh retrofit.get() on every
 * get().
 */
public final class ApiFactory implements ig.e_2<TelemetryApi> {
    private final RemoteModule module;

    private final mg.a_2<retrofit2.Retrofit> retrofit;

    public ApiFactory(RemoteModule module, mg.a_2<retrofit2.Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    public static ApiFactory create(RemoteModule module, mg.a_2<retrofit2.Retrofit> retrofit) {
        return new ApiFactory(module, retrofit);
    }

    public static TelemetryApi proxyProvide(RemoteModule module, retrofit2.Retrofit retrofit) {
        return ig.h_2.e(module.provideApi(retrofit));
    }

    @Override
    public TelemetryApi get() {
        return proxyProvide(module, retrofit.get());
    }
}
