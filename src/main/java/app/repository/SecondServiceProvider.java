package app.repository;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.network.ContentApi;

/**
 * Despite its name, this factory yields a ThumbnailUrlBuilder, built fresh on every get() from the
 * provided ContentApi.
 */
public final class SecondServiceProvider implements Factory<ThumbnailUrlBuilder> {
  private final Provider<ContentApi> provider;

  public SecondServiceProvider(Provider<ContentApi> provider) {
    this.provider = provider;
  }

  public static SecondServiceProvider create(Provider<ContentApi> provider) {
    return new SecondServiceProvider(provider);
  }

  public static ThumbnailUrlBuilder newInstance(ContentApi api) {
    return new ThumbnailUrlBuilder(api);
  }

  @Override
  public ThumbnailUrlBuilder get() {
    return newInstance(provider.get());
  }
}
