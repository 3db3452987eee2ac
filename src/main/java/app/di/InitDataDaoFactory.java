/*
 * Dagger factory for InitDataDao that asks its provider for the MyDatabase and derives the DAO
 * through AppModule.provideInitDataDao.
 */
package app.di;

import app.database.InitDataDao;

import com.callarix.android.models.database.MyDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InitDataDaoFactory implements Factory<InitDataDao> {
    private final AppModule appModule;

    private final Provider<MyDatabase> databaseProvider;

    public InitDataDaoFactory(AppModule appModule, Provider<MyDatabase> databaseProvider) {
        this.appModule = appModule;
        this.databaseProvider = databaseProvider;
    }

    public static InitDataDaoFactory create(AppModule appModule, Provider<MyDatabase> databaseProvider) {
        return new InitDataDaoFactory(appModule, databaseProvider);
    }

    public static InitDataDao provideInitDataDao(AppModule appModule, MyDatabase myDatabase) {
        // A null DAO from the module is rejected here with NullPointerException.
        return Preconditions.checkNotNullFromProvides(appModule.provideInitDataDao(myDatabase));
    }

    @Override
    public InitDataDao get() {
        // The database is resolved only when get runs, not when the factory is created.
        return provideInitDataDao(appModule, databaseProvider.get());
    }
}
