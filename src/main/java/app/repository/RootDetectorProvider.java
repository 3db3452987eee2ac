/*
 * Dagger factory that builds a new RootDetector on each get() from the RootCheckHelper provider.
 * The static newInstance lets callers pass a helper directly.
 */
package app.repository;

import dagger.internal.Factory;
import javax.inject.Provider;
import rootcheck.RootCheckHelper;

public final class RootDetectorProvider implements Factory<RootDetector> {
  private final Provider<RootCheckHelper> provider;

  public RootDetectorProvider(Provider<RootCheckHelper> provider) {
    this.provider = provider;
  }

  public static RootDetectorProvider create(Provider<RootCheckHelper> provider) {
    return new RootDetectorProvider(provider);
  }

  public static RootDetector newInstance(RootCheckHelper rootChecks) {
    return new RootDetector(rootChecks);
  }

  @Override
  public RootDetector get() {
    return newInstance(provider.get());
  }
}
