/*
 * Holds one image view for a vertical avatar card; because the class is abstract and its
 * constructor protected, instances come only from a subclass that supplies that view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemCardVerticalAvatarBinding extends ViewDataBinding {
  public final ImageView imageView;

  protected ItemCardVerticalAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
