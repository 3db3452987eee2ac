package app.di;

import app.database.SdDao;
import com.callarix.android.models.database.MyDatabase;

/**
 * Gets SdDao from the database provider, resolved at each get(). Several repository and
 * interceptor factories here take an SdDao.
 */
public final class SdDaoFactory implements ig.e_2<SdDao> {
  private final AppComponent module;

  private final mg.a_2<MyDatabase> databaseProvider;

  public SdDaoFactory(AppComponent module, mg.a_2<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SdDao get() {
    return provideSdDao(module, databaseProvider.get());
  }

  public static SdDaoFactory create(AppComponent module, mg.a_2<MyDatabase> databaseProvider) {
    return new SdDaoFactory(module, databaseProvider);
  }

  public static SdDao provideSdDao(AppComponent instance, MyDatabase database) {
    return ig.h_2.e(instance.provideSdDao(database));
  }
}
