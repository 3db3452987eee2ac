/*
 * Abstract data-binding base for layout_antifraud that exposes an icon ImageView and a title
 * TextView as public final fields. A subclass supplies both views through the protected
 * constructor. Callers get an instance from the static inflate methods, which pass the layout id
 * to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class AntifraudBinding extends ViewDataBinding {
  public final ImageView imageIcon;

  public final TextView titleText;

  protected AntifraudBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIcon, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.titleText = titleText;
  }

  public static AntifraudBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default binding component, so callers that use no custom
    // component need only this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

  @Deprecated
  public static AntifraudBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (AntifraudBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_antifraud, root, attachToRoot, component);
  }
}
