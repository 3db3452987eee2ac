package app.di;

import app.api2.RecordingWebService;
import ig.e_2;
import ig.h_2;
import mg.a_2;
import retrofit2.Retrofit;

/**
 * Factory for RecordingWebService, which AppComponent builds from the Retrofit value of its one
 * provider.
 */
public final class ScheduleProvider implements e_2<RecordingWebService> {
  private final AppComponent module;

  private final a_2<Retrofit> provider;

  public ScheduleProvider(AppComponent module, a_2<Retrofit> provider) {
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

  public static ScheduleProvider create(AppComponent module, a_2<Retrofit> provider) {
    return new ScheduleProvider(module, provider);
  }

  public static RecordingWebService provideSchedule(AppComponent module, Retrofit retrofit) {
    return h_2.e(module.provideRecordingWebService(retrofit));
  }
}
