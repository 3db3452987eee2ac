/*
 * Dagger factory for InitDataApi that passes the Retrofit instance from its provider to
 * AppModule.provideInitDataApi.
 */
package app.di;

import app.api2.InitDataApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InitDataApiFactory implements Factory<InitDataApi> {
    private final AppModule appModule;

    private final Provider<retrofit2.Retrofit> retrofitProvider;

    public InitDataApiFactory(AppModule appModule, Provider<retrofit2.Retrofit> retrofitProvider) {
        this.appModule = appModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static InitDataApiFactory create(AppModule appModule, Provider<retrofit2.Retrofit> retrofitProvider) {
        return new InitDataApiFactory(appModule, retrofitProvider);
    }

    public static InitDataApi provideInitDataApi(AppModule appModule, retrofit2.Retrofit retrofit) {
        // A null InitDataApi from the module throws NullPointerException here instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(appModule.provideInitDataApi(retrofit));
    }

    @Override
    public InitDataApi get() {
        // The Retrofit instance is fetched on each get call and is not cached by this factory.
        return provideInitDataApi(appModule, retrofitProvider.get());
    }
}
