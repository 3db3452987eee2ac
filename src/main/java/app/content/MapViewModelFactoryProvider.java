/*
 * Dagger factory that builds a MapViewModelFactory from the creator map supplied by its provider.
 */
package app.content;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class MapViewModelFactoryProvider implements Factory<MapViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public MapViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public MapViewModelFactory get() {
    // The map is fetched from the provider on each call, so each get returns a new
    // MapViewModelFactory.
    return newInstance(creatorsProvider.get());
  }

  public static MapViewModelFactoryProvider create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new MapViewModelFactoryProvider(creatorsProvider);
  }

  /**
   * Builds the factory straight from a map that is already in hand, with no provider involved.
   */
  public static MapViewModelFactory newInstance(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new MapViewModelFactory(creators);
  }
}
