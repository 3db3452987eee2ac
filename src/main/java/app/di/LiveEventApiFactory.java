package app.di;

import app.api2.LiveEventApi;

/**
 * Builds LiveEventApi from the retrofit dependency. The module is kept because provideLiveEventApi
 * is an instance method on AppComponent.
 */
public final class LiveEventApiFactory implements ig.e_2<LiveEventApi> {
  private final AppComponent module;

  private final mg.a_2<retrofit2.Retrofit> provider;

  public LiveEventApiFactory(AppComponent module, mg.a_2<retrofit2.Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LiveEventApi get() {
    return provideLiveEventApi(module, provider.get());
  }

  public static LiveEventApiFactory create(AppComponent module, mg.a_2<retrofit2.Retrofit> provider) {
    return new LiveEventApiFactory(module, provider);
  }

  public static LiveEventApi provideLiveEventApi(AppComponent instance, retrofit2.Retrofit retrofit) {
    return ig.h_2.e(instance.provideLiveEventApi(retrofit));
  }
}
