package app.di;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;

/**
 * Produces the retrofit2.Retrofit instance that the Api and service factories here take as their retrofit
 * argument. It is built from the Gson and OkHttpClient providers.
 */
public final class RetrofitFactory implements dagger.internal.Factory<retrofit2.Retrofit> {
  private final AppModule module;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<OkHttpClient> clientProvider;

  public RetrofitFactory(AppModule module, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public retrofit2.Retrofit get() {
    return provideRetrofit(module, gsonProvider.get(), clientProvider.get());
  }

  public static RetrofitFactory create(AppModule module, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<OkHttpClient> clientProvider) {
    return new RetrofitFactory(module, gsonProvider, clientProvider);
  }

  public static retrofit2.Retrofit provideRetrofit(AppModule instance, Gson gson, OkHttpClient client) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRetrofit(gson, client));
  }
}
