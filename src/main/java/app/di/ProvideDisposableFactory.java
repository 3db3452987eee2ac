package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the logging tree from provideLogTree despite the class name.
 */
public final class ProvideDisposableFactory implements Factory<logging.Logger.Sink> {
  private final AppModule appModule;

  public ProvideDisposableFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  /**
   * Every call repeats provideLogTree, including its Timber.plant.
   */
  @Override
  public logging.Logger.Sink get() {
    return provideLoggingTree(appModule);
  }

  public static ProvideDisposableFactory create(AppModule appModule) {
    return new ProvideDisposableFactory(appModule);
  }

  public static logging.Logger.Sink provideLoggingTree(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogTree());
  }
}
