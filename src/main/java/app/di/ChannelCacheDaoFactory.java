/*
 * Supplies SeasonDao by passing the MyDatabase from its provider to AppModule.provideSeasonDao,
 * with a NullPointerException if that method returns null.
 */
package app.di;

import com.callarix.android.models.database.MyDatabase;

import app.database.SeasonDao;

public final class ChannelCacheDaoFactory implements dagger.internal.Factory<SeasonDao> {
    private final AppModule module;

    private final javax.inject.Provider<MyDatabase> database;

    public ChannelCacheDaoFactory(AppModule module, javax.inject.Provider<MyDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static ChannelCacheDaoFactory create(AppModule module, javax.inject.Provider<MyDatabase> database) {
        return new ChannelCacheDaoFactory(module, database);
    }

    public static SeasonDao proxyProvide(AppModule module, MyDatabase database) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSeasonDao(database));
    }

    @Override
    public SeasonDao get() {
        // The database provider is asked on every call; whether it returns one shared MyDatabase
        // is decided by its own binding, not here.
        return proxyProvide(module, database.get());
    }
}
