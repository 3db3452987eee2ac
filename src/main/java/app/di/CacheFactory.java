package app.di;

import okhttp3.Cache;

/**
 * Has no dependencies beyond the module; the cache comes from AppComponent.provideHttpCache on
 * each get().
 */
public final class CacheFactory implements dagger.internal.Factory<Cache> {
  private final AppComponent module;

  public CacheFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public Cache get() {
    return provideCache(module);
  }

  public static CacheFactory create(AppComponent module) {
    return new CacheFactory(module);
  }

  public static Cache provideCache(AppComponent instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideHttpCache());
  }
}
