/*
 * Dagger factory that builds a new TabStateViewModel with no dependencies on each get(), while
 * create() returns one shared factory.
 */
package app.viewmodel;

import dagger.internal.Factory;

public final class TabStateViewModelFactory implements Factory<TabStateViewModel> {
  @Override
  public TabStateViewModel get() {
    return newInstance();
  }

  public static TabStateViewModelFactory create() {
    return Instance.INSTANCE;
  }

  public static TabStateViewModel newInstance() {
    return new TabStateViewModel();
  }

  /**
   * Holder class: the JVM creates INSTANCE when this class is first used, on the first create()
   * call.
   */
  private static final class Instance {
    static final TabStateViewModelFactory INSTANCE = new TabStateViewModelFactory();
  }
}
