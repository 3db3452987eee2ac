/*
 * Supplies a Timber tree by calling AppModule.provideTimberTree on every get; since that method
 * plants what it returns, each get adds another planted tree.
 */
package app.di3;

public final class ProvideLoggerFactory implements dagger.internal.Factory<timber.log.Timber.Tree> {
  private final AppModule module;

  public ProvideLoggerFactory(AppModule module) {
    this.module = module;
  }

  public static ProvideLoggerFactory create(AppModule module) {
    return new ProvideLoggerFactory(module);
  }

  public static timber.log.Timber.Tree provideInstance(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTimberTree());
  }

  @Override
  public timber.log.Timber.Tree get() {
    return provideInstance(module);
  }
}
