/*
 * Supplies a LiveEventCache from the static AppModule.provideGsonConverterFactory. It needs no
 * module instance and no dependencies, so one shared factory object serves every caller.
 */
package app.di;

import app.epg.LiveEventCache;

public final class ComponentFactory implements dagger.internal.Factory<LiveEventCache> {
  @Override
  public LiveEventCache get() {
    return provideComponent();
  }

  public static ComponentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LiveEventCache provideComponent() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideGsonConverterFactory());
  }

  /**
   * The JVM initializes this holder once, when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ComponentFactory INSTANCE = new ComponentFactory();
  }
}
