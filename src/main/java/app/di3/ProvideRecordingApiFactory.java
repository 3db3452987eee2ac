/*
 * The Retrofit is fetched only when get runs. Every call repeats the provider lookup and the
 * module call, because this class caches nothing.
 */
package app.di3;

import app.network.RecordingApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies RecordingApi from ServiceModule.provideRecordingApi, fed by one Retrofit taken from the
 * provider.
 */
public final class ProvideRecordingApiFactory implements Factory<RecordingApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> provider;

  public ProvideRecordingApiFactory(ServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideRecordingApiFactory create(ServiceModule module,
      Provider<Retrofit> provider) {
    return new ProvideRecordingApiFactory(module, provider);
  }

  /**
   * Usable directly with a Retrofit the caller already has, skipping the provider.
   */
  public static RecordingApi provideInstance(ServiceModule module, Retrofit provider) {
    // checkNotNullFromProvides makes a null RecordingApi throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRecordingApi(provider));
  }

  @Override
  public RecordingApi get() {
    return provideInstance(module, provider.get());
  }
}
