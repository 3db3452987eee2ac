package app.di3;

import app.database.dao.BookMarkDao;

import com.callarix.android.models.database.MyDatabase;

/**
 * Supplies BookMarkDao through AppModule.provideCacheDao, which returns getDao5 of the MyDatabase,
 * fetched again on every call.
 */
public final class ProvideConfigFactory implements q8.e_2<BookMarkDao> {
  private final AppModule module;
  private final q8.i_2<MyDatabase> databaseProvider;

  public ProvideConfigFactory(AppModule module, q8.i_2<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ProvideConfigFactory create(AppModule module,
      q8.i_2<MyDatabase> databaseProvider) {
    return new ProvideConfigFactory(module, databaseProvider);
  }

  public static BookMarkDao provideInstance(AppModule module, MyDatabase database) {
    return q8.h_2.e(module.provideCacheDao(database));
  }

  @Override
  public BookMarkDao get() {
    return provideInstance(module, databaseProvider.get());
  }
}
