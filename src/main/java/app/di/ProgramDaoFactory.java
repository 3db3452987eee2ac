/*
 * Supplies ScheduledSeasonDao by calling AppModule.provideScheduledSeasonDao with the MyDatabase
 * from its provider, throwing NullPointerException on a null result.
 */
package app.di;

import com.callarix.android.models.database.MyDatabase;

import app.database.ScheduledSeasonDao;

public final class ProgramDaoFactory implements dagger.internal.Factory<ScheduledSeasonDao> {
    private final AppModule module;

    /**
     * Held as a provider, so the database is requested on each get() and never while the factory
     * is built.
     */
    private final javax.inject.Provider<MyDatabase> database;

    public ProgramDaoFactory(AppModule module, javax.inject.Provider<MyDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static ProgramDaoFactory create(AppModule module, javax.inject.Provider<MyDatabase> database) {
        return new ProgramDaoFactory(module, database);
    }

    /**
     * Static form for callers that already hold both module and database.
     */
    public static ScheduledSeasonDao proxyProvide(AppModule module, MyDatabase database) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideScheduledSeasonDao(database));
    }

    @Override
    public ScheduledSeasonDao get() {
        return proxyProvide(module, database.get());
    }
}
