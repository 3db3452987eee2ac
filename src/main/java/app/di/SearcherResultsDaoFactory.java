/*
 * Supplies SearcherResultsDao by passing the MyDatabase from its provider to
 * AppModule.provideSearcherResultsDao and rejecting a null result with NullPointerException.
 */
package app.di;

import com.callarix.android.models.database.MyDatabase;

import app.database.SearcherResultsDao;

public final class SearcherResultsDaoFactory implements dagger.internal.Factory<SearcherResultsDao> {
    private final AppModule module;

    /**
     * Not resolved in the constructor; each get() requests the database, so creating the factory
     * never touches the database binding.
     */
    private final javax.inject.Provider<MyDatabase> database;

    public SearcherResultsDaoFactory(AppModule module, javax.inject.Provider<MyDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static SearcherResultsDaoFactory create(AppModule module, javax.inject.Provider<MyDatabase> database) {
        return new SearcherResultsDaoFactory(module, database);
    }

    public static SearcherResultsDao proxyProvide(AppModule module, MyDatabase database) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSearcherResultsDao(database));
    }

    @Override
    public SearcherResultsDao get() {
        return proxyProvide(module, database.get());
    }
}
