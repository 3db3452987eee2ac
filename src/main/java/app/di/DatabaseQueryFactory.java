package app.di;

import app.database.InitDataDao;

import com.callarix.android.models.database.MyDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that gets this DAO from the module for the database the provider supplies.
 */
public final class DatabaseQueryFactory implements Factory<InitDataDao> {
    private final AppModule appModule;

    private final Provider<MyDatabase> databaseProvider;

    public DatabaseQueryFactory(AppModule appModule, Provider<MyDatabase> databaseProvider) {
        this.appModule = appModule;
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseQueryFactory create(AppModule appModule, Provider<MyDatabase> databaseProvider) {
        return new DatabaseQueryFactory(appModule, databaseProvider);
    }

    public static InitDataDao provideQueryDao(AppModule appModule, MyDatabase myDatabase) {
        // A null from the module throws NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(appModule.provideInitDataDao(myDatabase));
    }

    @Override
    public InitDataDao get() {
        // The database provider is called on every get().
        return provideQueryDao(appModule, databaseProvider.get());
    }
}
