/*
 * Dagger factory for UserDataDao that passes the MyDatabase from its provider to
 * AppModule.provideUserDataDao.
 */
package app.di;

import app.database.UserDataDao;

import com.callarix.android.models.database.MyDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDataDaoFactory implements Factory<UserDataDao> {
    private final AppModule appModule;

    private final Provider<MyDatabase> databaseProvider;

    public UserDataDaoFactory(AppModule appModule, Provider<MyDatabase> databaseProvider) {
        this.appModule = appModule;
        this.databaseProvider = databaseProvider;
    }

    public static UserDataDaoFactory create(AppModule appModule, Provider<MyDatabase> databaseProvider) {
        return new UserDataDaoFactory(appModule, databaseProvider);
    }

    public static UserDataDao provideUserDataDao(AppModule appModule, MyDatabase myDatabase) {
        // checkNotNullFromProvides turns a null DAO from the module into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(appModule.provideUserDataDao(myDatabase));
    }

    @Override
    public UserDataDao get() {
        // The database is looked up through the provider on each call and is not cached by this
        // factory.
        return provideUserDataDao(appModule, databaseProvider.get());
    }
}
