/*
 * Typed holder for the login screen: a header, a form with username and password inputs, a
 * progress bar, error text and several text actions. A generated subclass passes the views already
 * cast, and the static inflate methods create the layout through the data binding library and
 * return it as this type. After inflation, callers reach each view through the public final
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextInputLayout usernameLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText usernameInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView submitText;

  /**
   * Fields are assigned exactly as passed, so a subclass must supply the views in this parameter
   * sequence. _localFieldCount sizes the base's table of observed fields.
   */
  protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Guideline guideline, ConstraintLayout headerLayout,
      LinearLayout contentLayout, ProgressBar progressBar, LinearLayout buttonsLayout,
      TextView errorText, ImageView logoImage, TextView subtitle, TextInputLayout usernameLayout,
      TextInputLayout passwordLayout, TextInputEditText usernameInput,
      TextInputEditText passwordInput, ConstraintLayout formLayout, TextView forgotPasswordText,
      TextView registerText, TextView helpText, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.guideline = guideline;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.buttonsLayout = buttonsLayout;
    this.errorText = errorText;
    this.logoImage = logoImage;
    this.subtitle = subtitle;
    this.usernameLayout = usernameLayout;
    this.passwordLayout = passwordLayout;
    this.usernameInput = usernameInput;
    this.passwordInput = passwordInput;
    this.formLayout = formLayout;
    this.forgotPasswordText = forgotPasswordText;
    this.registerText = registerText;
    this.helpText = helpText;
    this.submitText = submitText;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component set on DataBindingUtil; with none set, the component is
    // null.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The one-argument overload delegates here, so both paths end in inflateInternal.
   */
  @Deprecated
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates login_fragment with no parent and attachToParent false, so the root's layout_
    // parameters are ignored and the caller adds the returned root to its own container.
    return ViewDataBinding.inflateInternal(inflater, es.belbefen.yomvi.R.layout.login_fragment, null, false, component);
  }
}
