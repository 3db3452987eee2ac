/*
 * Produces a RecordingWebService. Each get() asks the provider for Retrofit and passes it to
 * provideRecordingWebService, which delegates to AppModule. The constructor only stores the module
 * and the provider, so no Retrofit is resolved before get().
 */
package app.di;

import app.api2.RecordingWebService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for RecordingWebService, which AppModule builds from the Retrofit value of its one
 * provider.
 */
public final class RecordingWebServiceFactory implements Factory<RecordingWebService> {
  private final AppModule module;

  private final Provider<Retrofit> provider;

  public RecordingWebServiceFactory(AppModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RecordingWebService get() {
    return provideRecordingWebService(module, provider.get());
  }

  public static RecordingWebServiceFactory create(AppModule module, Provider<Retrofit> provider) {
    return new RecordingWebServiceFactory(module, provider);
  }

  public static RecordingWebService provideRecordingWebService(AppModule module, Retrofit retrofit) {
    // Any null from AppModule is rejected here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideRecordingWebService(retrofit));
  }
}
