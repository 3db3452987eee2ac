/*
 * Supplies a BookMarkDao for injection: each get() asks the database provider for a MyDatabase and
 * passes it to AppModule.provideBookMarkDao, whose result is checked for null before it is
 * returned.
 */
package app.di;

import app.database.BookMarkDao;
import com.callarix.android.models.database.MyDatabase;

public final class BookMarkDaoFactory implements dagger.internal.Factory<BookMarkDao> {
  private final AppModule module;

  private final javax.inject.Provider<MyDatabase> databaseProvider;

  public BookMarkDaoFactory(AppModule module, javax.inject.Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BookMarkDao get() {
    return provideBookMarkDao(module, databaseProvider.get());
  }

  public static BookMarkDaoFactory create(AppModule module, javax.inject.Provider<MyDatabase> databaseProvider) {
    return new BookMarkDaoFactory(module, databaseProvider);
  }

  /**
   * Static so a caller that already holds the database can use it directly; if the module method
   * returns null, checkNotNullFromProvides throws NullPointerException.
   */
  public static BookMarkDao provideBookMarkDao(AppModule instance, MyDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBookMarkDao(database));
  }
}
