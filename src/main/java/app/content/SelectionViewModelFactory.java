/*
 * Dagger factory for SelectionViewModel, which needs no dependencies, so one shared factory
 * instance serves every request.
 */
package app.content;

import dagger.internal.Factory;

public final class SelectionViewModelFactory implements Factory<SelectionViewModel> {

  public static SelectionViewModelFactory getInstance() {
    return InstanceHolder.instance;
  }

  @Override
  public SelectionViewModel get() {
    return newInstance();
  }

  public static SelectionViewModel newInstance() {
    return new SelectionViewModel();
  }

  /**
   * The holder class defers creating the shared instance until getInstance first touches it.
   */
  private static final class InstanceHolder {
    private static final SelectionViewModelFactory instance = new SelectionViewModelFactory();
  }
}
