package app.di;

import com.callarix.android.models.database.MyDatabase;

import app.database.StbMetadataDao;

/**
 * Supplies StbMetadataDao from MyDatabase through provideStbMetadataDao. database.get() runs on
 * every get(), so this class never holds a database or a DAO itself.
 */
public final class OfferDaoFactory implements ig.e_2<StbMetadataDao> {
    private final AppModule module;

    private final mg.a_2<MyDatabase> database;

    public OfferDaoFactory(AppModule module, mg.a_2<MyDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static OfferDaoFactory create(AppModule module, mg.a_2<MyDatabase> database) {
        return new OfferDaoFactory(module, database);
    }

    public static StbMetadataDao proxyProvide(AppModule module, MyDatabase database) {
        return ig.h_2.e(module.provideStbMetadataDao(database));
    }

    @Override
    public StbMetadataDao get() {
        return proxyProvide(module, database.get());
    }
}
