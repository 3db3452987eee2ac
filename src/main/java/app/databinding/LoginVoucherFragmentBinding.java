/*
 * Abstract binding for the login voucher fragment layout, holding its twelve views as public final
 * fields that the constructor assigns once. The inflate that takes only an inflater fetches the
 * library's default binding component and forwards it to the two-argument inflate. That method
 * inflates the layout unattached through inflateInternal and returns the result typed as this
 * class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.belbefen.yomvi.R;

public abstract class LoginVoucherFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView loginVoucherFragmentButtonLogin;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView primaryButtonText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView secondaryButtonText;

  @NonNull
  public final TextView loginVoucherFragmentTextviewTitle;

  @NonNull
  public final TextView loginVoucherFragmentTextviewSubtitle;

  /**
   * Subclasses must pass views in this parameter order, which differs from the field declarations:
   * guideline and rootLayout come first, and subtitle comes before title. The TextViews share a
   * type, so swapping two would compile and bind the wrong view.
   */
  protected LoginVoucherFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, ConstraintLayout rootLayout,
      ProgressBar progressBar, ImageView logoImage, TextView loginVoucherFragmentButtonLogin,
      TextInputEditText inputText, TextInputLayout inputLayout, ConstraintLayout formLayout,
      TextView loginVoucherFragmentTextviewSubtitle, TextView loginVoucherFragmentTextviewTitle, TextView primaryButtonText,
      TextView secondaryButtonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.logoImage = logoImage;
    this.loginVoucherFragmentButtonLogin = loginVoucherFragmentButtonLogin;
    this.inputText = inputText;
    this.inputLayout = inputLayout;
    this.formLayout = formLayout;
    this.loginVoucherFragmentTextviewSubtitle = loginVoucherFragmentTextviewSubtitle;
    this.loginVoucherFragmentTextviewTitle = loginVoucherFragmentTextviewTitle;
    this.primaryButtonText = primaryButtonText;
    this.secondaryButtonText = secondaryButtonText;
  }

  @NonNull
  public static LoginVoucherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only this overload, which takes a component, is marked deprecated; the one-argument inflate is
   * the path that supplies the default component.
   */
  @NonNull
  @Deprecated
  public static LoginVoucherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false leaves the root detached. Layout params from a parent
    // are not applied, so the caller decides where the root goes.
    return inflateInternal(inflater, R.layout.login_voucher_fragment, null, false, component);
  }
}
