package app.startup;

import app.repository.CatalogRepository;

import app.util.AppPreferences;

import ig.e_2;

import mg.a_2;

/**
 * Despite its name, this builds TabletModeController, passing both dependencies to its
 * constructor. A new instance is created on every get().
 */
public final class AuraHelperFactory implements e_2<TabletModeController> {
  private final a_2<AppPreferences> appPreferences;

  private final a_2<CatalogRepository> catalogRepository;

  public AuraHelperFactory(a_2<AppPreferences> appPreferences,
      a_2<CatalogRepository> catalogRepository) {
    this.appPreferences = appPreferences;
    this.catalogRepository = catalogRepository;
  }

  public static AuraHelperFactory create(a_2<AppPreferences> appPreferences,
      a_2<CatalogRepository> catalogRepository) {
    return new AuraHelperFactory(appPreferences, catalogRepository);
  }

  public static TabletModeController newAuraHelper(AppPreferences appPreferences,
      CatalogRepository catalogRepository) {
    return new TabletModeController(appPreferences, catalogRepository);
  }

  /**
   * Each held value's get() is read at call time, not in the constructor.
   */
  @Override
  public TabletModeController get() {
    return newAuraHelper(appPreferences.get(), catalogRepository.get());
  }
}
