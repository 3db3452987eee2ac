/*
 * Dagger factory that uses constructor injection rather than the field setters the other factories
 * in this package use. Its static newInstance lets callers build the controller from ready values
 * without providers.
 */
package app.startup;

import app.repository.CatalogRepository;

import app.util.AppPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Builds TabletModeController, passing both dependencies to its
 * constructor. A new instance is created on every get().
 */
public final class TabletModeControllerFactory implements Factory<TabletModeController> {
  private final Provider<AppPreferences> appPreferences;

  private final Provider<CatalogRepository> catalogRepository;

  public TabletModeControllerFactory(Provider<AppPreferences> appPreferences,
      Provider<CatalogRepository> catalogRepository) {
    this.appPreferences = appPreferences;
    this.catalogRepository = catalogRepository;
  }

  public static TabletModeControllerFactory create(Provider<AppPreferences> appPreferences,
      Provider<CatalogRepository> catalogRepository) {
    return new TabletModeControllerFactory(appPreferences, catalogRepository);
  }

  /**
   * Builds directly from the given values, with no provider involved.
   */
  public static TabletModeController newInstance(AppPreferences appPreferences,
      CatalogRepository catalogRepository) {
    return new TabletModeController(appPreferences, catalogRepository);
  }

  @Override
  public TabletModeController get() {
    // Both providers are resolved again on each call, in the order the constructor takes them.
    return newInstance(appPreferences.get(), catalogRepository.get());
  }
}
