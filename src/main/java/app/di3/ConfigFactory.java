/*
 * Supplies ResourceTransitionFactory from the static AppModule.provideHttpClientConfig, which
 * needs no module instance or inputs.
 */
package app.di3;

import app.transition.ResourceTransitionFactory;


public final class ConfigFactory implements dagger.internal.Factory<ResourceTransitionFactory> {
  @Override
  public ResourceTransitionFactory get() {
    return provide();
  }

  public static ConfigFactory create() {
    // The holder class is loaded on first use, so the single ConfigFactory is built lazily and
    // then shared by every caller.
    return InstanceHolder.instance;
  }

  public static ResourceTransitionFactory provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideHttpClientConfig());
  }

  private static final class InstanceHolder {
    static final ConfigFactory instance = new ConfigFactory();
  }
}
