/*
 * Supplies a LiveEventApi from a Retrofit instance that is looked up again on every get().
 */
package app.di;

import app.api2.LiveEventApi;

/**
 * Builds LiveEventApi from the retrofit dependency. The module is kept because provideLiveEventApi
 * is an instance method on AppModule.
 */
public final class LiveEventApiFactory implements dagger.internal.Factory<LiveEventApi> {
  private final AppModule module;

  private final javax.inject.Provider<retrofit2.Retrofit> provider;

  public LiveEventApiFactory(AppModule module, javax.inject.Provider<retrofit2.Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LiveEventApi get() {
    return provideLiveEventApi(module, provider.get());
  }

  public static LiveEventApiFactory create(AppModule module, javax.inject.Provider<retrofit2.Retrofit> provider) {
    return new LiveEventApiFactory(module, provider);
  }

  /**
   * Static form for callers that already hold a Retrofit; checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static LiveEventApi provideLiveEventApi(AppModule instance, retrofit2.Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLiveEventApi(retrofit));
  }
}
