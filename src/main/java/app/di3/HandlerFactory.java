/*
 * Supplies an android.os.Handler from CoreModule.provideMainHandler, which takes no inputs, so
 * this factory holds only the module.
 */
package app.di3;

import android.os.Handler;


public final class HandlerFactory implements dagger.internal.Factory<Handler> {
  private final CoreModule module;

  public HandlerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provide(module);
  }

  public static HandlerFactory create(CoreModule module) {
    return new HandlerFactory(module);
  }

  public static Handler provide(CoreModule instance) {
    // A null from provideMainHandler becomes a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMainHandler());
  }
}
