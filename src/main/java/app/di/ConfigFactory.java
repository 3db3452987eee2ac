/*
 * Supplies CfgMenuApi by resolving Retrofit from its provider and passing it to
 * AppModule.provideCfgMenuApi, throwing NullPointerException if that returns null.
 */
package app.di;

import app.api2.CfgMenuApi;

public final class ConfigFactory implements dagger.internal.Factory<CfgMenuApi> {
    private final AppModule module;

    private final javax.inject.Provider<retrofit2.Retrofit> retrofit;

    public ConfigFactory(AppModule module, javax.inject.Provider<retrofit2.Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    public static ConfigFactory create(AppModule module, javax.inject.Provider<retrofit2.Retrofit> retrofit) {
        return new ConfigFactory(module, retrofit);
    }

    /**
     * Same path as get() minus the provider lookup: the given Retrofit goes straight to
     * provideCfgMenuApi and the result is null-checked.
     */
    public static CfgMenuApi proxyProvide(AppModule module, retrofit2.Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCfgMenuApi(retrofit));
    }

    @Override
    public CfgMenuApi get() {
        return proxyProvide(module, retrofit.get());
    }
}
