package app.di;

import app.database.BookMarkDao;
import com.callarix.android.models.database.MyDatabase;

/**
 * Gets BookMarkDao from the database supplied by databaseProvider. The database is resolved each
 * time get() runs, not at construction.
 */
public final class BookMarkDaoFactory implements ig.e_2<BookMarkDao> {
  private final AppComponent module;

  private final mg.a_2<MyDatabase> databaseProvider;

  public BookMarkDaoFactory(AppComponent module, mg.a_2<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BookMarkDao get() {
    return provideBookMarkDao(module, databaseProvider.get());
  }

  public static BookMarkDaoFactory create(AppComponent module, mg.a_2<MyDatabase> databaseProvider) {
    return new BookMarkDaoFactory(module, databaseProvider);
  }

  public static BookMarkDao provideBookMarkDao(AppComponent instance, MyDatabase database) {
    return ig.h_2.e(instance.provideBookMarkDao(database));
  }
}
