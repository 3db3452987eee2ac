/*
 * Supplies an Executor of the type that the bookmarking-repository and init-data factories here
 * take, getting it straight from the module.
 */
package app.di;

import java.util.concurrent.Executor;

/**
 * No dependencies beyond the module; every get() asks AppModule.provideExecutor for the
 * executor.
 */
public final class ExecutorFactory implements dagger.internal.Factory<Executor> {
  private final AppModule module;

  public ExecutorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    return provideExecutor(module);
  }

  public static ExecutorFactory create(AppModule module) {
    return new ExecutorFactory(module);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides if provideExecutor returns null.
   */
  public static Executor provideExecutor(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideExecutor());
  }
}
