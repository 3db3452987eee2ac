/*
 * Abstract holder for the profile edit screen's twenty-eight views, each stored once by the
 * constructor in a public final field. The static inflate method uses the default binding
 * component and calls inflateWithComponent. That method calls ViewDataBinding.inflateInternal for
 * R.layout.profile_edit_fragment and casts the resulting binding to this type. Nothing here reads
 * or changes the views after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.callarix.android.views.custom.CustomSwitch;
import com.callarix.android.views.profiles.customViews.ProfileAvatarWithNameView;

public abstract class ProfileEditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonApply;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ProfileAvatarWithNameView avatarWithName;

  @NonNull
  public final ConstraintLayout layoutAgeRestriction;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineInner;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView imageDelete2;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout layoutEditText;

  @NonNull
  public final LinearLayout buttonDeleteCancel;

  @NonNull
  public final CustomSwitch parentalSwitch;

  @NonNull
  public final LinearLayoutCompat layoutTextAgeRestriction;

  @NonNull
  public final ConstraintLayout switchLayout;

  @NonNull
  public final AppCompatTextView textAgeRestriction;

  @NonNull
  public final TextView textYouSure;

  /**
   * Subclasses pass views by position, and this order differs from the field order below.
   * Reordering or inserting a parameter must be matched in every subclass call, or a view lands in
   * the wrong field; same-typed neighbours such as the six guidelines or the label TextViews
   * would not fail to compile.
   */
  protected ProfileEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonApply, ImageView buttonBack, LinearLayout actionsLayout,
      LinearLayout buttonDeleteCancel, TextInputEditText editText, Guideline guidelineBottom,
      Guideline guidelineEnd, Guideline guidelineInner, Guideline guidelineMiddle,
      Guideline guidelineStart, Guideline guidelineTop, ImageView iconLeft, ImageView imageDelete2,
      ConstraintLayout layoutAgeRestriction, TextInputLayout layoutEditText,
      LinearLayoutCompat layoutTextAgeRestriction, ProfileAvatarWithNameView avatarWithName,
      ConstraintLayout switchLayout, CustomSwitch parentalSwitch, TextView labelTwo,
      AppCompatTextView textAgeRestriction, TextView labelOne, TextView titleText, TextView labelFour,
      TextView labelSeven, TextView labelFive, TextView labelSix, TextView textYouSure) {
    // Only the binding component, root and local field count reach ViewDataBinding; the
    // twenty-eight views are stored below and not passed up.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments follow field order rather than parameter order; since each is a plain copy, the
    // order of these lines has no effect.
    this.buttonApply = buttonApply;
    this.buttonBack = buttonBack;
    this.avatarWithName = avatarWithName;
    this.layoutAgeRestriction = layoutAgeRestriction;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineInner = guidelineInner;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.iconLeft = iconLeft;
    this.imageDelete2 = imageDelete2;
    this.labelSeven = labelSeven;
    this.labelFour = labelFour;
    this.labelTwo = labelTwo;
    this.labelSix = labelSix;
    this.labelFive = labelFive;
    this.titleText = titleText;
    this.labelOne = labelOne;
    this.actionsLayout = actionsLayout;
    // Typing is a weak guard here: TextInputEditText extends TextView and TextInputLayout extends
    // LinearLayout, so either would also fit the TextView or LinearLayout parameters.
    this.editText = editText;
    this.layoutEditText = layoutEditText;
    this.buttonDeleteCancel = buttonDeleteCancel;
    this.parentalSwitch = parentalSwitch;
    this.layoutTextAgeRestriction = layoutTextAgeRestriction;
    this.switchLayout = switchLayout;
    // textAgeRestriction is the only AppCompatTextView parameter, so it alone rejects a plain
    // TextView; an AppCompatTextView still fits any of the eight TextView parameters, such as
    // labelTwo.
    this.textAgeRestriction = textAgeRestriction;
    this.textYouSure = textYouSure;
  }

  @NonNull
  public static ProfileEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component set through DataBindingUtil, which is null when none was
    // set.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileEditFragmentBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToParent false, so the returned root is detached and the
    // caller places it. The cast throws ClassCastException if the binding created for this layout
    // is not a ProfileEditFragmentBinding.
    return (ProfileEditFragmentBinding)ViewDataBinding.inflateInternal(inflater, es.belbefen.yomvi.R.layout.profile_edit_fragment, null, false, component);
  }
}
