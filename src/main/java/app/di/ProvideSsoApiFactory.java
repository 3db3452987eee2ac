package app.di;

import app.api2.SsoApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * This is the factory that will be used when you're asking for a dependency of type {@link SsoApi}.
 * Dagger uses this factory to construct a dependency.
 */
public final class ProvideSsoApiFactory implements Factory<SsoApi> {

    private final AppModule appModule;
    private final Provider<Retrofit> retrofitProvider;

    public ProvideSsoApiFactory(AppModule appModule, Provider<Retrofit> retrofitProvider) {
        this.appModule = appModule;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Asks the provider for Retrofit on every call and builds a new SsoApi from it.
     */
    @Override
    public SsoApi get() {
        return provideSsoApi(appModule, retrofitProvider.get());
    }

    public static ProvideSsoApiFactory create(AppModule appModule, Provider<Retrofit> retrofitProvider) {
        return new ProvideSsoApiFactory(appModule, retrofitProvider);
    }

    /**
     * checkNotNullFromProvides throws if the module method returns null.
     */
    public static SsoApi provideSsoApi(AppModule appModule, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(appModule.provideSsoApi(retrofit));
    }
}
