/*
 * Supplies CommonValuesDao: get() resolves MyDatabase, hands it to
 * AppModule.provideCommonValuesDao and throws NullPointerException if the result is null.
 */
package app.di;

import com.callarix.android.models.database.MyDatabase;

import app.database.CommonValuesDao;

public final class ChannelDaoFactory implements dagger.internal.Factory<CommonValuesDao> {
    private final AppModule module;

    private final javax.inject.Provider<MyDatabase> database;

    public ChannelDaoFactory(AppModule module, javax.inject.Provider<MyDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static ChannelDaoFactory create(AppModule module, javax.inject.Provider<MyDatabase> database) {
        return new ChannelDaoFactory(module, database);
    }

    /**
     * Static entry that skips providers; the caller must pass a non-null module, since
     * provideCommonValuesDao is invoked on it directly.
     */
    public static CommonValuesDao proxyProvide(AppModule module, MyDatabase database) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCommonValuesDao(database));
    }

    @Override
    public CommonValuesDao get() {
        return proxyProvide(module, database.get());
    }
}
