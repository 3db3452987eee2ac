/*
 * Turns the Retrofit from its provider into a FavouriteService through
 * AppModule.provideFavouriteService; the result passes a non-null check that throws
 * NullPointerException on null.
 */
package app.di;

import app.api2.FavouriteService;

/**
 * Supplies FavouriteService, the same type FavouriteRepositoryFactory takes in its sessionProvider field.
 * Each get() calls provideFavouriteService again.
 */
public final class ConfigStoreFactory implements dagger.internal.Factory<FavouriteService> {
    private final AppModule module;

    /**
     * Only the provider is stored; no Retrofit is held by this factory between calls.
     */
    private final javax.inject.Provider<retrofit2.Retrofit> retrofit;

    public ConfigStoreFactory(AppModule module, javax.inject.Provider<retrofit2.Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    public static ConfigStoreFactory create(AppModule module, javax.inject.Provider<retrofit2.Retrofit> retrofit) {
        return new ConfigStoreFactory(module, retrofit);
    }

    /**
     * Takes the Retrofit directly, so a FavouriteService can be built without a provider while
     * keeping the null check.
     */
    public static FavouriteService proxyProvide(AppModule module, retrofit2.Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFavouriteService(retrofit));
    }

    @Override
    public FavouriteService get() {
        return proxyProvide(module, retrofit.get());
    }
}
