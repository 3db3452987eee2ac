package app.di;

import com.callarix.android.models.database.MyDatabase;

import app.database.CfgMenuDao;

/**
 * Supplies CfgMenuDao from MyDatabase through provideCfgMenuDao. Every get() resolves the database
 * again and calls the module again.
 */
public final class DeviceDaoFactory implements ig.e_2<CfgMenuDao> {
    private final AppModule module;

    private final mg.a_2<MyDatabase> database;

    public DeviceDaoFactory(AppModule module, mg.a_2<MyDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static DeviceDaoFactory create(AppModule module, mg.a_2<MyDatabase> database) {
        return new DeviceDaoFactory(module, database);
    }

    public static CfgMenuDao proxyProvide(AppModule module, MyDatabase database) {
        return ig.h_2.e(module.provideCfgMenuDao(database));
    }

    @Override
    public CfgMenuDao get() {
        return proxyProvide(module, database.get());
    }
}
