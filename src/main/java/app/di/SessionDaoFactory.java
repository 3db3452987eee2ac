/*
 * Routes MyDatabase from its provider into AppModule.provideFavouriteDao and returns the DAO after
 * a null check that throws NullPointerException.
 */
package app.di;

import com.callarix.android.models.database.MyDatabase;

import app.database.FavouriteDao;

/**
 * Supplies FavouriteDao, the type FavouriteRepositoryFactory also takes. Every get() resolves MyDatabase
 * again and calls provideFavouriteDao anew.
 */
public final class SessionDaoFactory implements dagger.internal.Factory<FavouriteDao> {
    private final AppModule module;

    /**
     * Only the provider is stored; the database itself is never held by this factory between
     * calls.
     */
    private final javax.inject.Provider<MyDatabase> database;

    public SessionDaoFactory(AppModule module, javax.inject.Provider<MyDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static SessionDaoFactory create(AppModule module, javax.inject.Provider<MyDatabase> database) {
        return new SessionDaoFactory(module, database);
    }

    /**
     * Static variant for a caller holding the database already; it runs the same module call and
     * null check.
     */
    public static FavouriteDao proxyProvide(AppModule module, MyDatabase database) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFavouriteDao(database));
    }

    @Override
    public FavouriteDao get() {
        return proxyProvide(module, database.get());
    }
}
