/*
 * Supplies a RecordingDao. get() resolves MyDatabase from the provider on every call and hands it
 * to provideRecordingDao, which obtains the DAO from AppModule. No DAO is cached between calls.
 */
package app.di;

import app.database.RecordingDao;
import com.callarix.android.models.database.MyDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for RecordingDao, which AppModule obtains from MyDatabase.
 */
public final class RecordingDaoFactory implements Factory<RecordingDao> {
  private final AppModule module;

  private final Provider<MyDatabase> provider;

  public RecordingDaoFactory(AppModule module, Provider<MyDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RecordingDao get() {
    return provideRecordingDao(module, provider.get());
  }

  public static RecordingDaoFactory create(AppModule module, Provider<MyDatabase> provider) {
    return new RecordingDaoFactory(module, provider);
  }

  public static RecordingDao provideRecordingDao(AppModule module, MyDatabase database) {
    // Usable directly with a database already resolved. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRecordingDao( database));
  }
}
