package app.di;

import app.api2.CfgMenuApi;

/**
 * Supplies CfgMenuApi through AppModule.provideCfgMenuApi. Every get() resolves retrofit again and
 * calls the module again, keeping nothing.
 */
public final class ConfigFactory implements ig.e_2<CfgMenuApi> {
    private final AppModule module;

    private final mg.a_2<retrofit2.Retrofit> retrofit;

    public ConfigFactory(AppModule module, mg.a_2<retrofit2.Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    public static ConfigFactory create(AppModule module, mg.a_2<retrofit2.Retrofit> retrofit) {
        return new ConfigFactory(module, retrofit);
    }

    public static CfgMenuApi proxyProvide(AppModule module, retrofit2.Retrofit retrofit) {
        return ig.h_2.e(module.provideCfgMenuApi(retrofit));
    }

    @Override
    public CfgMenuApi get() {
        return proxyProvide(module, retrofit.get());
    }
}
