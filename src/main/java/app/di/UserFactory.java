/*
 * Dagger factory for UserApi that builds it with AppModule.provideUserApi from the provided
 * Retrofit instance.
 */
package app.di;

import app.api2.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserFactory implements Factory<UserApi> {
    private final AppModule appModule;

    private final Provider<retrofit2.Retrofit> retrofitProvider;

    public UserFactory(AppModule appModule, Provider<retrofit2.Retrofit> retrofitProvider) {
        this.appModule = appModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static UserFactory create(AppModule appModule, Provider<retrofit2.Retrofit> retrofitProvider) {
        return new UserFactory(appModule, retrofitProvider);
    }

    public static UserApi provideUserApi(AppModule appModule, retrofit2.Retrofit retrofit) {
        // A null UserApi from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(appModule.provideUserApi(retrofit));
    }

    @Override
    public UserApi get() {
        // The Retrofit provider is queried on each get call.
        return provideUserApi(appModule, retrofitProvider.get());
    }
}
