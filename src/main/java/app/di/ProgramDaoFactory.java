package app.di;

import com.callarix.android.models.database.MyDatabase;

import app.database.ScheduledSeasonDao;

/**
 * Supplies ScheduledSeasonDao from MyDatabase through provideScheduledSeasonDao. database.get()
 * runs on every get(), so this class never keeps a database or a DAO.
 */
public final class ProgramDaoFactory implements ig.e_2<ScheduledSeasonDao> {
    private final AppModule module;

    private final mg.a_2<MyDatabase> database;

    public ProgramDaoFactory(AppModule module, mg.a_2<MyDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static ProgramDaoFactory create(AppModule module, mg.a_2<MyDatabase> database) {
        return new ProgramDaoFactory(module, database);
    }

    public static ScheduledSeasonDao proxyProvide(AppModule module, MyDatabase database) {
        return ig.h_2.e(module.provideScheduledSeasonDao(database));
    }

    @Override
    public ScheduledSeasonDao get() {
        return proxyProvide(module, database.get());
    }
}
