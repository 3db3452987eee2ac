/*
 * Holds a guideline, an icon, the root, two texts and a continue text view of the
 * `login_voucher_info_fragment` layout. It inflates that layout through inflateInternal without a
 * parent. The subclass that call builds passes the views to the protected constructor, which
 * stores each one in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class LoginVoucherInfoFragmentBinding extends ViewDataBinding {
  public final Guideline guideline;

  public final ImageView iconView;

  public final ConstraintLayout rootLayout;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView loginVoucherInfoFragmentButtonContinue;

  /**
   * The continue view comes second in the parameter list though it is declared last, so a subclass
   * must follow this parameter order.
   */
  protected LoginVoucherInfoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, TextView loginVoucherInfoFragmentButtonContinue, ImageView iconView,
      ConstraintLayout rootLayout, TextView textOne, TextView textTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.loginVoucherInfoFragmentButtonContinue = loginVoucherInfoFragmentButtonContinue;
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  /**
   * Falls back to the default binding component; the result is not attached to any parent.
   */
  public static LoginVoucherInfoFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginVoucherInfoFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LoginVoucherInfoFragmentBinding>inflateInternal(inflater, R.layout.login_voucher_info_fragment, null, false, component);
  }
}
