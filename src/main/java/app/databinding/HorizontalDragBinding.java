/*
 * Holds a drag view, a progress bar and a RecyclerView from the view_horizontal_drag layout. A
 * concrete subclass fills them through the protected constructor, and the static inflate methods
 * create that subclass from the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import es.belbefen.yomvi.R;

public abstract class HorizontalDragBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers get no type-specific methods without a cast.
   */
  public final View dragView;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  @SuppressWarnings("deprecation")
  protected HorizontalDragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dragView, ProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragView = dragView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public static HorizontalDragBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, using DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HorizontalDragBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast works only if the binding that inflateInternal returns for view_horizontal_drag
    // extends this class; otherwise it throws ClassCastException.
    return (HorizontalDragBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_horizontal_drag, root, attachToRoot, component);
  }
}
