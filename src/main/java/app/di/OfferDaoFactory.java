/*
 * Supplies StbMetadataDao by passing the MyDatabase from its provider to
 * AppModule.provideStbMetadataDao; a null return throws NullPointerException.
 */
package app.di;

import com.callarix.android.models.database.MyDatabase;

import app.database.StbMetadataDao;

public final class OfferDaoFactory implements dagger.internal.Factory<StbMetadataDao> {
    private final AppModule module;

    /**
     * Stored unresolved; the database is requested only when get() runs, once per call.
     */
    private final javax.inject.Provider<MyDatabase> database;

    public OfferDaoFactory(AppModule module, javax.inject.Provider<MyDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static OfferDaoFactory create(AppModule module, javax.inject.Provider<MyDatabase> database) {
        return new OfferDaoFactory(module, database);
    }

    /**
     * Given a database directly, it performs the same module call and null check as get().
     */
    public static StbMetadataDao proxyProvide(AppModule module, MyDatabase database) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideStbMetadataDao(database));
    }

    @Override
    public StbMetadataDao get() {
        return proxyProvide(module, database.get());
    }
}
