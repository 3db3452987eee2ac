/*
 * Dagger factory for MyDatabase. Its get method pulls the Application and AppPreferences from
 * their providers and hands both to AppModule.provideDatabase, whose result must not be null.
 */
package app.di;

import android.app.Application;

import app.util.AppPreferences;

import com.callarix.android.models.database.MyDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory<MyDatabase> {
    private final AppModule appModule;

    private final Provider<Application> applicationProvider;

    private final Provider<AppPreferences> appPreferencesProvider;

    /**
     * The constructor only stores providers, so nothing is resolved until get is called.
     */
    public DatabaseFactory(AppModule appModule, Provider<Application> applicationProvider, Provider<AppPreferences> appPreferencesProvider) {
        this.appModule = appModule;
        this.applicationProvider = applicationProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    public static DatabaseFactory create(AppModule appModule, Provider<Application> applicationProvider, Provider<AppPreferences> appPreferencesProvider) {
        return new DatabaseFactory(appModule, applicationProvider, appPreferencesProvider);
    }

    public static MyDatabase provideDatabase(AppModule appModule, Application application, AppPreferences appPreferences) {
        // A null database from the module raises NullPointerException here instead of reaching the
        // classes that inject it.
        return Preconditions.checkNotNullFromProvides(appModule.provideDatabase(application, appPreferences));
    }

    @Override
    public MyDatabase get() {
        // Arguments are evaluated left to right, so the Application provider is queried before the
        // preferences provider.
        return provideDatabase(appModule, applicationProvider.get(), appPreferencesProvider.get());
    }
}
