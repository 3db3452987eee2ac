/*
 * Supplies CarouselDao: get() resolves MyDatabase, passes it to AppModule.provideCarouselDao and
 * throws NullPointerException if the result is null.
 */
package app.di;

import com.callarix.android.models.database.MyDatabase;

import app.database.CarouselDao;

public final class PlaybackDaoFactory implements dagger.internal.Factory<CarouselDao> {
    private final AppModule module;

    private final javax.inject.Provider<MyDatabase> database;

    public PlaybackDaoFactory(AppModule module, javax.inject.Provider<MyDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static PlaybackDaoFactory create(AppModule module, javax.inject.Provider<MyDatabase> database) {
        return new PlaybackDaoFactory(module, database);
    }

    public static CarouselDao proxyProvide(AppModule module, MyDatabase database) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCarouselDao(database));
    }

    @Override
    public CarouselDao get() {
        // Neither the database nor the DAO is cached here, so repeated calls repeat both the
        // lookup and the module call.
        return proxyProvide(module, database.get());
    }
}
