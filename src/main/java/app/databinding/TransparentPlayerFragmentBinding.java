package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

/**
 * The layout has no views with ids, so this binding holds only the root.
 */
public abstract class TransparentPlayerFragmentBinding extends ViewDataBinding {

  protected TransparentPlayerFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static TransparentPlayerFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if bindingComponent is not needed.
   * @Deprecated Use {@link #inflate(LayoutInflater)}} instead.
   */
  @Deprecated
  public static TransparentPlayerFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflated detached, so the caller must add getRoot() to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transparent_player, null, false, component);
  }
}
