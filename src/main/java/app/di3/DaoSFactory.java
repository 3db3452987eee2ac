/*
 * Supplies an SdDao by taking a MyDatabase from its provider and passing it to
 * AppModule.provideTariffDao. The constructor and create only store the module and provider, so
 * the database is not requested until get runs.
 */
package app.di3;

import app.database.dao.SdDao;
import com.callarix.android.models.database.MyDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaoSFactory implements Factory<SdDao> {
  private final AppModule module;

  private final Provider<MyDatabase> databaseProvider;

  public DaoSFactory(AppModule module, Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DaoSFactory create(AppModule module, Provider<MyDatabase> databaseProvider) {
    return new DaoSFactory(module, databaseProvider);
  }

  public static SdDao provideInstance(AppModule module, MyDatabase database) {
    // A null from the module method raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideTariffDao(database));
  }

  @Override
  public SdDao get() {
    return provideInstance(module, databaseProvider.get());
  }
}
