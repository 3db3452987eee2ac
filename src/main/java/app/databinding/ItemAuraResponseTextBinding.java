/*
 * Abstract binding for the horizontal aura response text item that exposes its container and its
 * text view. The bind methods wrap a view that is already inflated instead of inflating a new one.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class ItemAuraResponseTextBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView text;

  protected ItemAuraResponseTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.text = text;
  }

  @NonNull
  public static ItemAuraResponseTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuraResponseTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from item_aura_response_text_hor, because the lookup is keyed on that
    // layout and the result is cast to this type.
    return (ItemAuraResponseTextBinding)bind(component, view, R.layout.item_aura_response_text_hor);
  }
}
