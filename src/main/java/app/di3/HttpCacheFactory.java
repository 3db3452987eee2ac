package app.di3;

import providers.Factory;
import providers.Preconditions;
import okhttp3.Cache;

/**
 * Has no provider dependencies. Each get() calls AppModule.provideHttpCache again and keeps
 * nothing.
 */
public final class HttpCacheFactory implements Factory<Cache> {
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
    return Preconditions.checkNotNullFromProvides(instance.provideHttpCache());
  }
}
