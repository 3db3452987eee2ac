/*
 * Holds only the module and no Provider inputs; the static provideLoggingTree rejects a null sink
 * with NullPointerException through checkNotNullFromProvides, and create() builds the factory from
 * a module.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the logging tree from provideLogTree.
 */
public final class ProvideLogTreeFactory implements Factory<logging.Logger.Sink> {
  private final AppModule appModule;

  public ProvideLogTreeFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  /**
   * Every call repeats provideLogTree, including its Timber.plant.
   */
  @Override
  public logging.Logger.Sink get() {
    return provideLoggingTree(appModule);
  }

  public static ProvideLogTreeFactory create(AppModule appModule) {
    return new ProvideLogTreeFactory(appModule);
  }

  public static logging.Logger.Sink provideLoggingTree(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogTree());
  }
}
