/*
 * Supplies a TagDao. get() resolves MyDatabase on every call and passes it to provideTagDao, which
 * asks AppModule for the DAO. Nothing is kept between calls.
 */
package app.di;

import app.database.TagDao;
import com.callarix.android.models.database.MyDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for TagDao, which AppModule obtains from MyDatabase.
 */
public final class TagDaoFactory implements Factory<TagDao> {
  private final AppModule module;

  private final Provider<MyDatabase> provider;

  public TagDaoFactory(AppModule module, Provider<MyDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TagDao get() {
    return provideTagDao(module, provider.get());
  }

  public static TagDaoFactory create(AppModule module, Provider<MyDatabase> provider) {
    return new TagDaoFactory(module, provider);
  }

  public static TagDao provideTagDao(AppModule module, MyDatabase database) {
    // Can be called directly with a resolved database. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideTagDao( database));
  }
}
