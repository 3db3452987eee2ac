package app.content;

import androidx.lifecycle.ViewModel;

import ig.e_2;

import java.util.Map;

import mg.a_2;

/**
 * Reads the creators map on every get() and wraps it in a new MapViewModelFactory.
 */
public final class MapViewModelFactoryProvider implements e_2<MapViewModelFactory> {
  private final a_2<Map<Class<? extends ViewModel>, a_2<ViewModel>>> creatorsProvider;

  public MapViewModelFactoryProvider(a_2<Map<Class<? extends ViewModel>, a_2<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public MapViewModelFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static MapViewModelFactoryProvider create(a_2<Map<Class<? extends ViewModel>, a_2<ViewModel>>> creatorsProvider) {
    return new MapViewModelFactoryProvider(creatorsProvider);
  }

  /**
   * The factory keeps this map by reference rather than copying it. Later changes to the map
   * therefore affect lookups.
   */
  public static MapViewModelFactory newInstance(Map<Class<? extends ViewModel>, a_2<ViewModel>> creators) {
    return new MapViewModelFactory(creators);
  }
}
