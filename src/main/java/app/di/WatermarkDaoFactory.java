/*
 * Supplies a WatermarkDao. get() resolves MyDatabase from the provider at call time and hands it
 * to provideWatermarkDao, which asks AppModule for the DAO. Each call repeats both steps, since
 * nothing is cached.
 */
package app.di;

import app.database.WatermarkDao;
import com.callarix.android.models.database.MyDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for WatermarkDao, which AppModule obtains from MyDatabase.
 */
public final class WatermarkDaoFactory implements Factory<WatermarkDao> {
  private final AppModule module;

  private final Provider<MyDatabase> provider;

  public WatermarkDaoFactory(AppModule module, Provider<MyDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public WatermarkDao get() {
    return provideWatermarkDao(module, provider.get());
  }

  public static WatermarkDaoFactory create(AppModule module, Provider<MyDatabase> provider) {
    return new WatermarkDaoFactory(module, provider);
  }

  public static WatermarkDao provideWatermarkDao(AppModule module, MyDatabase database) {
    // Can be called directly with a resolved database. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideWatermarkDao( database));
  }
}
