package app.di3;

import app.database.dao.AudioSubtitleDao;

import com.callarix.android.models.database.MyDatabase;

/**
 * Supplies AudioSubtitleDao through AppModule.provideChannelDao, which returns getDao3 of the
 * MyDatabase taken from databaseProvider.
 */
public final class ProvideDatabaseServiceFactory implements q8.e_2<AudioSubtitleDao> {
  private final AppModule module;
  private final q8.i_2<MyDatabase> databaseProvider;

  public ProvideDatabaseServiceFactory(AppModule module, q8.i_2<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ProvideDatabaseServiceFactory create(AppModule module,
      q8.i_2<MyDatabase> databaseProvider) {
    return new ProvideDatabaseServiceFactory(module, databaseProvider);
  }

  public static AudioSubtitleDao provideInstance(AppModule module, MyDatabase database) {
    return q8.h_2.e(module.provideChannelDao(database));
  }

  @Override
  public AudioSubtitleDao get() {
    // The database provider is read on each call, and nothing is held here.
    return provideInstance(module, databaseProvider.get());
  }
}
