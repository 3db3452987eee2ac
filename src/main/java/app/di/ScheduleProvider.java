package app.di;

import app.api2.RecordingWebService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for RecordingWebService, which AppComponent builds from the Retrofit value of its one
 * provider.
 */
public final class ScheduleProvider implements Factory<RecordingWebService> {
  private final AppComponent module;

  private final Provider<Retrofit> provider;

  public ScheduleProvider(AppComponent module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is resolved again on every call, and no instance is kept.
   */
  @Override
  public RecordingWebService get() {
    return provideSchedule(module, provider.get());
  }

  public static ScheduleProvider create(AppComponent module, Provider<Retrofit> provider) {
    return new ScheduleProvider(module, provider);
  }

  public static RecordingWebService provideSchedule(AppComponent module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideRecordingWebService(retrofit));
  }
}
