package app.di;

import com.callarix.android.models.database.MyDatabase;

import app.database.CarouselDao;

/**
 * Supplies CarouselDao from MyDatabase through provideCarouselDao. Every get() resolves the
 * database again and calls the module again.
 */
public final class PlaybackDaoFactory implements ig.e_2<CarouselDao> {
    private final AppModule module;

    private final mg.a_2<MyDatabase> database;

    public PlaybackDaoFactory(AppModule module, mg.a_2<MyDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static PlaybackDaoFactory create(AppModule module, mg.a_2<MyDatabase> database) {
        return new PlaybackDaoFactory(module, database);
    }

    public static CarouselDao proxyProvide(AppModule module, MyDatabase database) {
        return ig.h_2.e(module.provideCarouselDao(database));
    }

    @Override
    public CarouselDao get() {
        return proxyProvide(module, database.get());
    }
}
