package app.di;

import app.database.SessionIdDao;

import com.callarix.android.models.database.MyDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that gets this DAO from the module for the database the provider supplies.
 */
public final class DatabaseWriterFactory implements Factory<SessionIdDao> {
    private final AppModule appModule;

    private final Provider<MyDatabase> databaseProvider;

    public DatabaseWriterFactory(AppModule appModule, Provider<MyDatabase> databaseProvider) {
        this.appModule = appModule;
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseWriterFactory create(AppModule appModule, Provider<MyDatabase> databaseProvider) {
        return new DatabaseWriterFactory(appModule, databaseProvider);
    }

    public static SessionIdDao provideWriterDao(AppModule appModule, MyDatabase myDatabase) {
        // A null from the module throws NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(appModule.provideSessionIdDao(myDatabase));
    }

    @Override
    public SessionIdDao get() {
        // The database provider is called on every get().
        return provideWriterDao(appModule, databaseProvider.get());
    }
}
