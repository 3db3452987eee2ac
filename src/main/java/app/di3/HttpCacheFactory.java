/*
 * Supplies an okhttp3 Cache from AppModule.provideHttpCache, which needs no dependencies.
 */
package app.di3;

import okhttp3.Cache;

public final class HttpCacheFactory implements dagger.internal.Factory<Cache> {
  private final AppModule module;

  public HttpCacheFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Cache get() {
    return provideHttpCache(module);
  }

  public static HttpCacheFactory create(AppModule module) {
    return new HttpCacheFactory(module);
  }

  public static Cache provideHttpCache(AppModule instance) {
    // The factory caches nothing, and a null Cache from the module throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideHttpCache());
  }
}
