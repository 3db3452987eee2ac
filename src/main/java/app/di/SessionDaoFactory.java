package app.di;

import com.callarix.android.models.database.MyDatabase;

import app.database.FavouriteDao;

/**
 * Supplies FavouriteDao, the type RepositoryFactory2 also takes. Every get() resolves MyDatabase
 * again and calls provideFavouriteDao anew.
 */
public final class SessionDaoFactory implements ig.e_2<FavouriteDao> {
    private final AppModule module;

    private final mg.a_2<MyDatabase> database;

    public SessionDaoFactory(AppModule module, mg.a_2<MyDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static SessionDaoFactory create(AppModule module, mg.a_2<MyDatabase> database) {
        return new SessionDaoFactory(module, database);
    }

    public static FavouriteDao proxyProvide(AppModule module, MyDatabase database) {
        return ig.h_2.e(module.provideFavouriteDao(database));
    }

    @Override
    public FavouriteDao get() {
        return proxyProvide(module, database.get());
    }
}
