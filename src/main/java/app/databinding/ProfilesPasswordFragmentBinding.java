/*
 * Holds the profile password screen's views: the back button, title and helper texts, the password
 * input with its layout, two guidelines and the content layout. The constructor stores each in
 * parameter order. The static inflate methods build it from profiles_password_fragment with no
 * parent, using the default component or a given one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.belbefen.yomvi.R;

public abstract class ProfilesPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputEditText edittextPassword;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final TextView helpText;

  /**
   * subtitleText, hintText and errorText are AppCompatTextViews, while titleText,
   * forgotPasswordText and helpText are plain TextViews. Each must be passed in its typed slot.
   */
  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView errorText;

  /**
   * Twelve views by position. The three TextView parameters share a type, as do the three
   * AppCompatTextView ones, so swapping two within a group compiles and stores each in the other's
   * field.
   */
  protected ProfilesPasswordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backButton, TextView titleText,
      TextInputEditText edittextPassword, Guideline guidelineStart, Guideline guidelineEnd,
      ConstraintLayout contentLayout, TextInputLayout passwordLayout, TextView forgotPasswordText,
      TextView helpText, AppCompatTextView subtitleText, AppCompatTextView hintText,
      AppCompatTextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.edittextPassword = edittextPassword;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.contentLayout = contentLayout;
    this.passwordLayout = passwordLayout;
    this.forgotPasswordText = forgotPasswordText;
    this.helpText = helpText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.errorText = errorText;
  }

  @NonNull
  public static ProfilesPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component on DataBindingUtil, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfilesPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root whose layout_ attributes get no LayoutParams; a caller must add
    // getRoot() to a parent for it to show.
    return ViewDataBinding.inflateInternal(inflater, R.layout.profiles_password_fragment, null, false, component);
  }
}
