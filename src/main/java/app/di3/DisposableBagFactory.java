package app.di3;

import providers.Factory;
import providers.Preconditions;

/**
 * Has no provider dependencies. Every get() calls AppModule.provideDisposables again, and a null
 * result is rejected.
 */
public final class DisposableBagFactory implements Factory<io.reactivex.disposables.a_2> {
  private final AppModule module;

  public DisposableBagFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.disposables.a_2 get() {
    return provideDisposables(module);
  }

  public static DisposableBagFactory create(AppModule module) {
    return new DisposableBagFactory(module);
  }

  public static io.reactivex.disposables.a_2 provideDisposables(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDisposables());
  }
}
