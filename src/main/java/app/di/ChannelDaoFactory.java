package app.di;

import com.callarix.android.models.database.MyDatabase;

import app.database.CommonValuesDao;

/**
 * Supplies CommonValuesDao from MyDatabase through provideCommonValuesDao. database.get() runs on
 * every get(), so this class never keeps a database or a DAO.
 */
public final class ChannelDaoFactory implements ig.e_2<CommonValuesDao> {
    private final AppModule module;

    private final mg.a_2<MyDatabase> database;

    public ChannelDaoFactory(AppModule module, mg.a_2<MyDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static ChannelDaoFactory create(AppModule module, mg.a_2<MyDatabase> database) {
        return new ChannelDaoFactory(module, database);
    }

    public static CommonValuesDao proxyProvide(AppModule module, MyDatabase database) {
        return ig.h_2.e(module.provideCommonValuesDao(database));
    }

    @Override
    public CommonValuesDao get() {
        return proxyProvide(module, database.get());
    }
}
