/*
 * Turns the Retrofit from its provider into a BookmarkApi client via ServiceModule and applies
 * Dagger's null check to the result.
 */
package app.di3;

import retrofit2.Retrofit;
import app.api2.BookmarkApi;

/**
 * Supplies BookmarkApi by handing the provider's Retrofit to
 * ServiceModule.provideBookmarkApi.
 */
public final class ProvideBookmarkApiFactory implements dagger.internal.Factory<BookmarkApi> {
  private final ServiceModule module;

  /**
   * The constructor just stores this provider; it is first called in get(), so building the
   * factory triggers no Retrofit work.
   */
  private final javax.inject.Provider<Retrofit> serviceLocatorProvider;

  public ProvideBookmarkApiFactory(ServiceModule module,
      javax.inject.Provider<Retrofit> serviceLocatorProvider) {
    this.module = module;
    this.serviceLocatorProvider = serviceLocatorProvider;
  }

  @Override
  public BookmarkApi get() {
    // No memoization: two calls mean two provider lookups and two ServiceModule calls.
    return provideBookmarkApi(module, serviceLocatorProvider.get());
  }

  public static ProvideBookmarkApiFactory create(ServiceModule module,
      javax.inject.Provider<Retrofit> serviceLocatorProvider) {
    return new ProvideBookmarkApiFactory(module, serviceLocatorProvider);
  }

  /**
   * Usable without a factory when a Retrofit is already at hand.
   */
  public static BookmarkApi provideBookmarkApi(ServiceModule instance,
      Retrofit retrofitClient) {
    // Throws NullPointerException if ServiceModule returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBookmarkApi(retrofitClient));
  }
}
