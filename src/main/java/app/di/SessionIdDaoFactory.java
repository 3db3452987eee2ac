/*
 * Dagger factory for SessionIdDao that reads MyDatabase from its provider and builds the DAO with
 * AppModule.provideSessionIdDao.
 */
package app.di;

import app.database.SessionIdDao;

import com.callarix.android.models.database.MyDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionIdDaoFactory implements Factory<SessionIdDao> {
    private final AppModule appModule;

    private final Provider<MyDatabase> databaseProvider;

    public SessionIdDaoFactory(AppModule appModule, Provider<MyDatabase> databaseProvider) {
        this.appModule = appModule;
        this.databaseProvider = databaseProvider;
    }

    public static SessionIdDaoFactory create(AppModule appModule, Provider<MyDatabase> databaseProvider) {
        return new SessionIdDaoFactory(appModule, databaseProvider);
    }

    public static SessionIdDao provideSessionIdDao(AppModule appModule, MyDatabase myDatabase) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException instead
        // of letting null be injected.
        return Preconditions.checkNotNullFromProvides(appModule.provideSessionIdDao(myDatabase));
    }

    @Override
    public SessionIdDao get() {
        // The database is fetched from the provider on every get; this class keeps no instance.
        return provideSessionIdDao(appModule, databaseProvider.get());
    }
}
