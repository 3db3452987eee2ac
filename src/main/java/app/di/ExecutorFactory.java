package app.di;

import java.util.concurrent.Executor;

/**
 * No dependencies beyond the module; every get() asks AppComponent.provideExecutor for the
 * executor.
 */
public final class ExecutorFactory implements dagger.internal.Factory<Executor> {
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
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideExecutor());
  }
}
