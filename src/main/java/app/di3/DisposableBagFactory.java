/*
 * Supplies a CompositeDisposable from AppModule.provideDisposables, which takes no dependencies,
 * so only the module is stored.
 */
package app.di3;


public final class DisposableBagFactory implements dagger.internal.Factory<io.reactivex.disposables.CompositeDisposable> {
  private final AppModule module;

  public DisposableBagFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.disposables.CompositeDisposable get() {
    return provideDisposables(module);
  }

  public static DisposableBagFactory create(AppModule module) {
    return new DisposableBagFactory(module);
  }

  public static io.reactivex.disposables.CompositeDisposable provideDisposables(AppModule instance) {
    // Nothing is cached here, so sharing one bag depends on the module or on scoping around this
    // factory. A null bag throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDisposables());
  }
}
