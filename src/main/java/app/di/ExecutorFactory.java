package app.di;

import java.util.concurrent.Executor;

/**
 * No dependencies beyond the module; every get() asks AppComponent.provideExecutor for the
 * executor.
 */
public final class ExecutorFactory implements ig.e_2<Executor> {
  private final AppComponent module;

  public ExecutorFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    return provideExecutor(module);
  }

  public static ExecutorFactory create(AppComponent module) {
    return new ExecutorFactory(module);
  }

  public static Executor provideExecutor(AppComponent instance) {
    return ig.h_2.e(instance.provideExecutor());
  }
}
