/*
 * Abstract binding for the normal detail toolbar. It holds a FlexboxLayout, a subtitle, a divider
 * view and child, which is the binding of a nested ItemDetailToolbarEmissionInfoBinding layout. It
 * only stores these references; subclasses locate the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class ItemDetailToolbarNormalBinding extends ViewDataBinding {

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final ItemDetailToolbarEmissionInfoBinding child;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View divider;

  protected ItemDetailToolbarNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout flexbox, ItemDetailToolbarEmissionInfoBinding child, TextView subtitle, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexbox = flexbox;
    this.child = child;
    this.subtitle = subtitle;
    this.divider = divider;
  }

}
