/*
 * Dagger factory that builds a new SimilarContentViewModel with no dependencies on each get(),
 * while create() returns one shared factory.
 */
package app.viewmodel;

import dagger.internal.Factory;

public final class SimilarContentViewModelFactory implements Factory<SimilarContentViewModel> {
  @Override
  public SimilarContentViewModel get() {
    return newInstance();
  }

  public static SimilarContentViewModelFactory create() {
    return Instance.INSTANCE;
  }

  public static SimilarContentViewModel newInstance() {
    return new SimilarContentViewModel();
  }

  /**
   * Holder class: the JVM creates INSTANCE when this class is first used, on the first create()
   * call.
   */
  private static final class Instance {
    static final SimilarContentViewModelFactory INSTANCE = new SimilarContentViewModelFactory();
  }
}
