/*
 * Dagger factory for TokenApi, built by AppModule.provideTokenApi from the Retrofit instance in
 * its provider.
 */
package app.di;

import app.api2.TokenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TokenApiFactory implements Factory<TokenApi> {
    private final AppModule appModule;

    private final Provider<retrofit2.Retrofit> retrofitProvider;

    public TokenApiFactory(AppModule appModule, Provider<retrofit2.Retrofit> retrofitProvider) {
        this.appModule = appModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static TokenApiFactory create(AppModule appModule, Provider<retrofit2.Retrofit> retrofitProvider) {
        return new TokenApiFactory(appModule, retrofitProvider);
    }

    public static TokenApi provideTokenApi(AppModule appModule, retrofit2.Retrofit retrofit) {
        // A null TokenApi from the module raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(appModule.provideTokenApi(retrofit));
    }

    @Override
    public TokenApi get() {
        // Retrofit is pulled from the provider on each call; sharing depends on how the component
        // scopes it.
        return provideTokenApi(appModule, retrofitProvider.get());
    }
}
