package app.di;

import api2.ProgramApi;
import ig.e_2;
import ig.h_2;
import mg.a_2;
import retrofit2.Retrofit;

/**
 * Factory for ProgramApi, which AppComponent builds from the Retrofit value of its one provider.
 */
public final class ProgramProvider implements e_2<ProgramApi> {
  private final AppComponent module;

  private final a_2<Retrofit> provider;

  public ProgramProvider(AppComponent module, a_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is resolved again on every call.
   */
  @Override
  public ProgramApi get() {
    return provideProgram(module, provider.get());
  }

  public static ProgramProvider create(AppComponent module, a_2<Retrofit> provider) {
    return new ProgramProvider(module, provider);
  }

  public static ProgramApi provideProgram(AppComponent module, Retrofit retrofit) {
    return h_2.e(module.provideProgramApi(retrofit));
  }
}
