/*
 * Dagger factory that builds a ChannelApi from AppModule.provideChannelApi, using a Retrofit
 * instance taken from its provider.
 */
package app.di;

import app.api2.ChannelApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChannelApiFactory implements Factory<ChannelApi> {
    private final AppModule appModule;

    private final Provider<retrofit2.Retrofit> retrofitProvider;

    public ChannelApiFactory(AppModule appModule, Provider<retrofit2.Retrofit> retrofitProvider) {
        this.appModule = appModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static ChannelApiFactory create(AppModule appModule, Provider<retrofit2.Retrofit> retrofitProvider) {
        return new ChannelApiFactory(appModule, retrofitProvider);
    }

    public static ChannelApi provideChannelApi(AppModule appModule, retrofit2.Retrofit retrofit) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // injected code never receives a null ChannelApi.
        return Preconditions.checkNotNullFromProvides(appModule.provideChannelApi(retrofit));
    }

    @Override
    public ChannelApi get() {
        // The Retrofit provider is queried on each get, so whether instances are shared depends on
        // that provider and the component.
        return provideChannelApi(appModule, retrofitProvider.get());
    }
}
