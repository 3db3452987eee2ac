/*
 * Supplies an Executor from AppModule.provideExecutor, which takes no inputs. Each get() asks the
 * module again, and Executor is also the type RepositoryFactory's executorProvider yields.
 */
package app.di3;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements dagger.internal.Factory<Executor> {
  private final AppModule component;

  public ExecutorFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public Executor get() {
    return provideExecutor(component);
  }

  public static ExecutorFactory create(AppModule component) {
    return new ExecutorFactory(component);
  }

  public static Executor provideExecutor(AppModule instance) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideExecutor());
  }
}
