package app.di3;

import retrofit2.Retrofit;
import app.api2.BookmarkApi;

/**
 * Supplies BookmarkApi by handing the provider's Retrofit to
 * ServiceModule.provideApiService6.
 */
public final class ApiService6Factory implements dagger.internal.Factory<BookmarkApi> {
  private final ServiceModule module;

  private final javax.inject.Provider<Retrofit> serviceLocatorProvider;

  public ApiService6Factory(ServiceModule module,
      javax.inject.Provider<Retrofit> serviceLocatorProvider) {
    this.module = module;
    this.serviceLocatorProvider = serviceLocatorProvider;
  }

  /**
   * Reads the provider on every call, so each get() goes through the module again.
   */
  @Override
  public BookmarkApi get() {
    return provideApiService6(module, serviceLocatorProvider.get());
  }

  public static ApiService6Factory create(ServiceModule module,
      javax.inject.Provider<Retrofit> serviceLocatorProvider) {
    return new ApiService6Factory(module, serviceLocatorProvider);
  }

  /**
   * Usable without a factory when a Retrofit is already at hand.
   */
  public static BookmarkApi provideApiService6(ServiceModule instance,
      Retrofit retrofitClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideApiService6(retrofitClient));
  }
}
