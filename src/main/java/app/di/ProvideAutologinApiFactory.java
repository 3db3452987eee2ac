package app.di;

import app.api2.AutologinApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * This is the factory that will be used when you're asking for a dependency of type {@link AutologinApi}.
 * Dagger uses this factory to construct a dependency.
 */
public final class ProvideAutologinApiFactory implements Factory<AutologinApi> {

    private final AppModule appModule;
    private final Provider<Retrofit> retrofitProvider;

    public ProvideAutologinApiFactory(AppModule appModule, Provider<Retrofit> retrofitProvider) {
        this.appModule = appModule;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Asks the provider for Retrofit on every call and builds a new AutologinApi from it.
     */
    @Override
    public AutologinApi get() {
        return provideAutologinApi(appModule, retrofitProvider.get());
    }

    public static ProvideAutologinApiFactory create(AppModule appModule, Provider<Retrofit> retrofitProvider) {
        return new ProvideAutologinApiFactory(appModule, retrofitProvider);
    }

    /**
     * checkNotNullFromProvides throws if the module method returns null.
     */
    public static AutologinApi provideAutologinApi(AppModule appModule, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(appModule.provideAutologinApi(retrofit));
    }
}
