package app.di;

import app.api2.ApiClient;

/**
 * Supplies ApiClient through AppModule.provideApiClient. Every get() takes a fresh retrofit.get()
 * and calls the module again, keeping nothing.
 */
public final class ClientFactory implements ig.e_2<ApiClient> {
    private final AppModule module;

    private final mg.a_2<retrofit2.Retrofit> retrofit;

    public ClientFactory(AppModule module, mg.a_2<retrofit2.Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    public static ClientFactory create(AppModule module, mg.a_2<retrofit2.Retrofit> retrofit) {
        return new ClientFactory(module, retrofit);
    }

    public static ApiClient proxyProvide(AppModule module, retrofit2.Retrofit retrofit) {
        return ig.h_2.e(module.provideApiClient(retrofit));
    }

    @Override
    public ApiClient get() {
        return proxyProvide(module, retrofit.get());
    }
}
