/*
 * Despite the class name, supplies BookMarkDao: each get reads MyDatabase from databaseProvider
 * and hands it to AppModule.provideCacheDao, which returns getDao5.
 */
package app.di3;

import app.database.dao.BookMarkDao;

import com.callarix.android.models.database.MyDatabase;

public final class ProvideConfigFactory implements dagger.internal.Factory<BookMarkDao> {
  private final AppModule module;
  private final javax.inject.Provider<MyDatabase> databaseProvider;

  public ProvideConfigFactory(AppModule module, javax.inject.Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ProvideConfigFactory create(AppModule module,
      javax.inject.Provider<MyDatabase> databaseProvider) {
    return new ProvideConfigFactory(module, databaseProvider);
  }

  /**
   * Callable without the provider when a database is at hand; a null DAO from the module is
   * rejected by checkNotNullFromProvides with a NullPointerException.
   */
  public static BookMarkDao provideInstance(AppModule module, MyDatabase database) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCacheDao(database));
  }

  @Override
  public BookMarkDao get() {
    return provideInstance(module, databaseProvider.get());
  }
}
