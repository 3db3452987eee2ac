package app.di;

import app.api2.DetailApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * This is the factory that will be used when you're asking for a dependency of type
 * {@link DetailApi}. Dagger uses this factory to construct a dependency.
 */
public final class ProvideDetailApiFactory implements Factory<DetailApi> {

    private final AppModule appModule;
    private final Provider<Retrofit> retrofitProvider;

    public ProvideDetailApiFactory(AppModule appModule, Provider<Retrofit> retrofitProvider) {
        this.appModule = appModule;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Asks the provider for Retrofit on every call and builds a new DetailApi from it.
     */
    @Override
    public DetailApi get() {
        return provideDetailApi(appModule, retrofitProvider.get());
    }

    public static ProvideDetailApiFactory create(AppModule appModule, Provider<Retrofit> retrofitProvider) {
        return new ProvideDetailApiFactory(appModule, retrofitProvider);
    }

    /**
     * checkNotNullFromProvides throws if the module method returns null.
     */
    public static DetailApi provideDetailApi(AppModule appModule, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(appModule.provideDetailApi(retrofit));
    }
}
