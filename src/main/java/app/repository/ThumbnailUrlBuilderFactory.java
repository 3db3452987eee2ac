/*
 * Dagger factory for ThumbnailUrlBuilder. create() wraps the ContentApi provider and get()
 * resolves it and delegates to newInstance, which callers may also use directly with a ContentApi.
 */
package app.repository;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.network.ContentApi;

/**
 * This factory yields a ThumbnailUrlBuilder, built fresh on every get() from the
 * provided ContentApi.
 */
public final class ThumbnailUrlBuilderFactory implements Factory<ThumbnailUrlBuilder> {
  private final Provider<ContentApi> provider;

  public ThumbnailUrlBuilderFactory(Provider<ContentApi> provider) {
    this.provider = provider;
  }

  public static ThumbnailUrlBuilderFactory create(Provider<ContentApi> provider) {
    return new ThumbnailUrlBuilderFactory(provider);
  }

  public static ThumbnailUrlBuilder newInstance(ContentApi api) {
    return new ThumbnailUrlBuilder(api);
  }

  @Override
  public ThumbnailUrlBuilder get() {
    // Whether builders share one ContentApi depends on how that binding is scoped.
    return newInstance(provider.get());
  }
}
