package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the logging tree from provideLogTree despite the class name.
 */
public final class ProvideDisposableFactory implements Factory<xh.a_2.b_2> {
  private final AppModule appModule;

  public ProvideDisposableFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  /**
   * Every call repeats provideLogTree, including its call to xh.a_2.l.
   */
  @Override
  public xh.a_2.b_2 get() {
    return provideLoggingTree(appModule);
  }

  public static ProvideDisposableFactory create(AppModule appModule) {
    return new ProvideDisposableFactory(appModule);
  }

  public static xh.a_2.b_2 provideLoggingTree(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogTree());
  }
}
