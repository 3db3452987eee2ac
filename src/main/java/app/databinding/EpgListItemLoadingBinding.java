package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding abstracto de un layout con un FrameLayout como contenedor.
 */

public abstract class EpgListItemLoadingBinding extends ViewDataBinding {
  /**
   * Contenedor FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  protected EpgListItemLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    // The base is built first; container then stays fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
