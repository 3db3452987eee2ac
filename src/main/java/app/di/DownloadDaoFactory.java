/*
 * Supplies a DownloadDao. get() resolves MyDatabase at call time and passes it to
 * provideDownloadDao, which obtains the DAO from AppModule. Each get() repeats both steps, because
 * nothing is cached here.
 */
package app.di;

import app.database.DownloadDao;
import com.callarix.android.models.database.MyDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for DownloadDao, which AppModule obtains from MyDatabase.
 */
public final class DownloadDaoFactory implements Factory<DownloadDao> {
  private final AppModule module;

  private final Provider<MyDatabase> provider;

  public DownloadDaoFactory(AppModule module, Provider<MyDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DownloadDao get() {
    return provideDownloadDao(module, provider.get());
  }

  public static DownloadDaoFactory create(AppModule module, Provider<MyDatabase> provider) {
    return new DownloadDaoFactory(module, provider);
  }

  public static DownloadDao provideDownloadDao(AppModule module, MyDatabase database) {
    // Can be called directly with a database already resolved. A null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDownloadDao( database));
  }
}
