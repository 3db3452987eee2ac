package app.di;

import okhttp3.Cache;

/**
 * Has no dependencies beyond the module; the cache comes from AppModule.provideHttpCache on
 * each get().
 */
public final class CacheFactory implements dagger.internal.Factory<Cache> {
  private final AppModule module;

  public CacheFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Cache get() {
    return provideCache(module);
  }

  public static CacheFactory create(AppModule module) {
    return new CacheFactory(module);
  }

  public static Cache provideCache(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideHttpCache());
  }
}
