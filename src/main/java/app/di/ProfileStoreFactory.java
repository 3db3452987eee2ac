package app.di;

import app.api2.IptvApi;

/**
 * Supplies IptvApi through AppModule.provideIptvApi. Every get() resolves retrofit again and calls
 * the module again, keeping nothing.
 */
public final class ProfileStoreFactory implements ig.e_2<IptvApi> {
    private final AppModule module;

    private final mg.a_2<retrofit2.Retrofit> retrofit;

    public ProfileStoreFactory(AppModule module, mg.a_2<retrofit2.Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    public static ProfileStoreFactory create(AppModule module, mg.a_2<retrofit2.Retrofit> retrofit) {
        return new ProfileStoreFactory(module, retrofit);
    }

    public static IptvApi proxyProvide(AppModule module, retrofit2.Retrofit retrofit) {
        return ig.h_2.e(module.provideIptvApi(retrofit));
    }

    @Override
    public IptvApi get() {
        return proxyProvide(module, retrofit.get());
    }
}
