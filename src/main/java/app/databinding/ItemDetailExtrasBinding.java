/*
 * Holds the recycler view and nested scroll view of the `item_detail_extras` layout. It inflates
 * that layout without a parent, using the default binding component unless one is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import es.belbefen.yomvi.R;

public abstract class ItemDetailExtrasBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final NestedScrollView scrollView;

  /**
   * The parameter order, recycler first and then the scroll view, matches the assignments. The
   * subclass created by inflateInternal supplies both views.
   */
  protected ItemDetailExtrasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  public static ItemDetailExtrasBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailExtrasBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemDetailExtrasBinding>inflateInternal(inflater, R.layout.item_detail_extras, null, false, component);
  }
}
