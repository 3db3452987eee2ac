/*
 * Supplies the ProgramApi from the api2 package. Each get() resolves Retrofit and passes it to
 * provideProgram, which calls AppModule.provideProgramApi. The names differ, so trace through
 * provideProgramApi when looking for the construction.
 */
package app.di;

import api2.ProgramApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for ProgramApi, which AppModule builds from the Retrofit value of its one provider.
 */
public final class ProgramProvider implements Factory<ProgramApi> {
  private final AppModule module;

  private final Provider<Retrofit> provider;

  public ProgramProvider(AppModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ProgramApi get() {
    return provideProgram(module, provider.get());
  }

  public static ProgramProvider create(AppModule module, Provider<Retrofit> provider) {
    return new ProgramProvider(module, provider);
  }

  public static ProgramApi provideProgram(AppModule module, Retrofit retrofit) {
    // A null returned by the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideProgramApi(retrofit));
  }
}
