package app.di;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;

/**
 * Produces the retrofit2.Retrofit instance that the Api and service factories here take as their retrofit
 * argument. It is built from the Gson and OkHttpClient providers.
 */
public final class RetrofitFactory implements ig.e_2<retrofit2.Retrofit> {
  private final AppComponent module;

  private final mg.a_2<Gson> gsonProvider;

  private final mg.a_2<OkHttpClient> clientProvider;

  public RetrofitFactory(AppComponent module, mg.a_2<Gson> gsonProvider,
      mg.a_2<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public retrofit2.Retrofit get() {
    return provideRetrofit(module, gsonProvider.get(), clientProvider.get());
  }

  public static RetrofitFactory create(AppComponent module, mg.a_2<Gson> gsonProvider,
      mg.a_2<OkHttpClient> clientProvider) {
    return new RetrofitFactory(module, gsonProvider, clientProvider);
  }

  public static retrofit2.Retrofit provideRetrofit(AppComponent instance, Gson gson, OkHttpClient client) {
    return ig.h_2.e(instance.provideRetrofit(gson, client));
  }
}
