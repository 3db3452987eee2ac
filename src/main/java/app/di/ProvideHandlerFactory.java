/*
 * Each get() calls PlayerModule.createHandler(); the factory takes no other inputs and keeps
 * nothing between calls, and a null from the module becomes a NullPointerException.
 */
package app.di;

import android.os.Handler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideHandlerFactory implements Factory<Handler> {
  private final PlayerModule module;

  public ProvideHandlerFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideHandler(module);
  }

  public static ProvideHandlerFactory create(PlayerModule module) {
    return new ProvideHandlerFactory(module);
  }

  public static Handler provideHandler(PlayerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createHandler());
  }
}
