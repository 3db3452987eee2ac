/*
 * Supplies CfgMenuDao by calling AppModule.provideCfgMenuDao with the MyDatabase from its provider
 * and null-checking the return value.
 */
package app.di;

import com.callarix.android.models.database.MyDatabase;

import app.database.CfgMenuDao;

public final class DeviceDaoFactory implements dagger.internal.Factory<CfgMenuDao> {
    private final AppModule module;

    private final javax.inject.Provider<MyDatabase> database;

    public DeviceDaoFactory(AppModule module, javax.inject.Provider<MyDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static DeviceDaoFactory create(AppModule module, javax.inject.Provider<MyDatabase> database) {
        return new DeviceDaoFactory(module, database);
    }

    public static CfgMenuDao proxyProvide(AppModule module, MyDatabase database) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCfgMenuDao(database));
    }

    @Override
    public CfgMenuDao get() {
        // MyDatabase is fetched on each get() rather than at construction, so building the factory
        // never resolves the database, and every call repeats both the lookup and the module call.
        return proxyProvide(module, database.get());
    }
}
