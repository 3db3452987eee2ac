package app.di;

import com.callarix.android.models.database.MyDatabase;

import app.database.SeasonDao;

/**
 * Supplies SeasonDao from MyDatabase through provideSeasonDao. database.get() runs on every get(),
 * so this class never keeps a database or a DAO.
 */
public final class ChannelCacheDaoFactory implements ig.e_2<SeasonDao> {
    private final AppModule module;

    private final mg.a_2<MyDatabase> database;

    public ChannelCacheDaoFactory(AppModule module, mg.a_2<MyDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static ChannelCacheDaoFactory create(AppModule module, mg.a_2<MyDatabase> database) {
        return new ChannelCacheDaoFactory(module, database);
    }

    public static SeasonDao proxyProvide(AppModule module, MyDatabase database) {
        return ig.h_2.e(module.provideSeasonDao(database));
    }

    @Override
    public SeasonDao get() {
        return proxyProvide(module, database.get());
    }
}
