/*
 * Holds the three text views of the `popup_aura_not_available_fragment` layout. It inflates that
 * layout without a parent, so the caller places the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class PopupAuraNotAvailableFragmentBinding extends ViewDataBinding {
  public final AppCompatTextView textOne;

  public final AppCompatTextView textThree;

  public final AppCompatTextView textTwo;

  /**
   * The three texts arrive in the order one, two, three, while the fields are declared one, three,
   * two. Only this parameter order matters to a subclass.
   */
  protected PopupAuraNotAvailableFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView textOne, AppCompatTextView textTwo,
      AppCompatTextView textThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  public static PopupAuraNotAvailableFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed straight to inflateInternal; the one-argument overload
   * supplies the default.
   */
  @Deprecated
  public static PopupAuraNotAvailableFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<PopupAuraNotAvailableFragmentBinding>inflateInternal(inflater, R.layout.popup_aura_not_available_fragment, null, false, component);
  }
}
