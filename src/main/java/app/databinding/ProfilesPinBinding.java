/*
 * Abstract binding base for profiles_pin_layout holding four ProfilesPinItem views, one per field,
 * each assigned once by the protected constructor. Callers create instances through the static
 * inflate overloads, the first of which forwards to the second with the library's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.profiles.views.profileIdentification.custom.ProfilesPinItem;

import es.belbefen.yomvi.R;

public abstract class ProfilesPinBinding extends ViewDataBinding {
  public final ProfilesPinItem pinItemOne;

  public final ProfilesPinItem pinItemTwo;

  public final ProfilesPinItem pinItemThree;

  public final ProfilesPinItem pinItemFour;

  /**
   * All four parameters share a type, so a subclass that swaps them compiles but fills the fields
   * out of order.
   */
  protected ProfilesPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProfilesPinItem pinItemOne, ProfilesPinItem pinItemTwo, ProfilesPinItem pinItemThree,
      ProfilesPinItem pinItemFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pinItemOne = pinItemOne;
    this.pinItemTwo = pinItemTwo;
    this.pinItemThree = pinItemThree;
    this.pinItemFour = pinItemFour;
  }

  public static ProfilesPinBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

  @Deprecated
  public static ProfilesPinBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return (ProfilesPinBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profiles_pin_layout, root, attachToRoot, component);
  }
}
