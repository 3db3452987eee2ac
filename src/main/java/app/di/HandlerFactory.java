/*
 * Supplies an android.os.Handler from the static ToolsModule.provideHandler, so it needs no module
 * instance and shares one factory object.
 */
package app.di;

import android.os.Handler;

public final class HandlerFactory implements dagger.internal.Factory<Handler> {
  @Override
  public Handler get() {
    return provideHandler();
  }

  public static HandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Handler provideHandler() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ToolsModule.provideHandler());
  }

  /**
   * The JVM initializes this holder once, on the first access from create().
   */
  private static final class InstanceHolder {
    private static final HandlerFactory INSTANCE = new HandlerFactory();
  }
}
