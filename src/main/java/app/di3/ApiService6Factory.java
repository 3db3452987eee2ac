package app.di3;

import retrofit2.Retrofit;
import app.api2.BookmarkApi;
import providers.Factory;
import providers.Preconditions;
import providers.Provider;

/**
 * Supplies BookmarkApi by handing the provider's Retrofit to
 * ServiceModule.provideApiService6.
 */
public final class ApiService6Factory implements Factory<BookmarkApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> serviceLocatorProvider;

  public ApiService6Factory(ServiceModule module,
      Provider<Retrofit> serviceLocatorProvider) {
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
      Provider<Retrofit> serviceLocatorProvider) {
    return new ApiService6Factory(module, serviceLocatorProvider);
  }

  /**
   * Usable without a factory when a Retrofit is already at hand.
   */
  public static BookmarkApi provideApiService6(ServiceModule instance,
      Retrofit retrofitClient) {
    return Preconditions.e(instance.provideApiService6(retrofitClient));
  }
}
