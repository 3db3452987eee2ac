package app.di;

import app.api2.ProfileApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * This is the factory that will be used when you're asking for a dependency of type
 * {@link ProfileApi}. Dagger uses this factory to construct a dependency.
 */
public final class ProvideProfileApiFactory implements Factory<ProfileApi> {

    private final AppModule appModule;
    private final Provider<Retrofit> retrofitProvider;

    public ProvideProfileApiFactory(AppModule appModule, Provider<Retrofit> retrofitProvider) {
        this.appModule = appModule;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Asks the provider for Retrofit on every call and builds a new ProfileApi from it.
     */
    @Override
    public ProfileApi get() {
        return provideProfileApi(appModule, retrofitProvider.get());
    }

    public static ProvideProfileApiFactory create(AppModule appModule, Provider<Retrofit> retrofitProvider) {
        return new ProvideProfileApiFactory(appModule, retrofitProvider);
    }

    /**
     * checkNotNullFromProvides throws if the module method returns null.
     */
    public static ProfileApi provideProfileApi(AppModule appModule, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(appModule.provideProfileApi(retrofit));
    }
}
