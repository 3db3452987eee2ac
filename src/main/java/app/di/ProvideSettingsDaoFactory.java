/*
 * Dagger factory for SettingsDao that takes the MyDatabase from its provider and obtains the DAO
 * through AppModule.provideSettingsDao.
 */
package app.di;

import app.database.SettingsDao;

import com.callarix.android.models.database.MyDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSettingsDaoFactory implements Factory<SettingsDao> {
    private final AppModule appModule;

    private final Provider<MyDatabase> databaseProvider;

    public ProvideSettingsDaoFactory(AppModule appModule, Provider<MyDatabase> databaseProvider) {
        this.appModule = appModule;
        this.databaseProvider = databaseProvider;
    }

    public static ProvideSettingsDaoFactory create(AppModule appModule, Provider<MyDatabase> databaseProvider) {
        return new ProvideSettingsDaoFactory(appModule, databaseProvider);
    }

    public static SettingsDao provideSettingsDao(AppModule appModule, MyDatabase myDatabase) {
        // The non-null check turns a null DAO from the module into a NullPointerException at this
        // point.
        return Preconditions.checkNotNullFromProvides(appModule.provideSettingsDao(myDatabase));
    }

    @Override
    public SettingsDao get() {
        // The database provider is queried on every get call, so sharing follows the component's
        // scoping of MyDatabase.
        return provideSettingsDao(appModule, databaseProvider.get());
    }
}
