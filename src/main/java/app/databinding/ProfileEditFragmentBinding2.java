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

/**
 * Holds the views of the profile_edit_fragment layout as public final fields. It declares no
 * variables, so a subclass only supplies views and has no expressions to evaluate.
 */
public abstract class ProfileEditFragmentBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ProfileAvatarWithNameView avatarView;

  @NonNull
  public final ConstraintLayout formLayout;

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
  public final ImageView iconRight;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final LinearLayout nameInput;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final CustomSwitch parentalSwitch;

  @NonNull
  public final LinearLayoutCompat switchContainer;

  @NonNull
  public final ConstraintLayout switchLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Subclasses pass views by position, and this order differs from the field order below.
   * Reordering or inserting a parameter must be matched in every subclass call, or a view lands in
   * the wrong field; same-typed neighbours such as the six guidelines or labelTwo to labelSeven
   * would not fail to compile.
   */
  protected ProfileEditFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionsLayout, ImageView avatarImage, LinearLayout nameInput,
      LinearLayout optionsLayout, TextInputEditText nameEditText, Guideline guidelineBottom,
      Guideline guidelineEnd, Guideline guidelineInner, Guideline guidelineMiddle,
      Guideline guidelineStart, Guideline guidelineTop, ImageView iconLeft, ImageView iconRight,
      ConstraintLayout formLayout, TextInputLayout nameInputLayout,
      LinearLayoutCompat switchContainer, ProfileAvatarWithNameView avatarView,
      ConstraintLayout switchLayout, CustomSwitch parentalSwitch, TextView labelOne,
      AppCompatTextView subtitleText, TextView labelTwo, TextView labelThree, TextView labelFour,
      TextView labelFive, TextView labelSix, TextView labelSeven, TextView titleText) {
    // Java requires the super call first. Every view field is final and is assigned exactly once
    // after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsLayout = actionsLayout;
    this.avatarImage = avatarImage;
    this.avatarView = avatarView;
    this.formLayout = formLayout;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineInner = guidelineInner;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.labelFive = labelFive;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelSeven = labelSeven;
    this.labelSix = labelSix;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.nameInput = nameInput;
    this.nameEditText = nameEditText;
    this.nameInputLayout = nameInputLayout;
    this.optionsLayout = optionsLayout;
    this.parentalSwitch = parentalSwitch;
    this.switchContainer = switchContainer;
    this.switchLayout = switchLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static ProfileEditFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Binds with the process-wide default component. Callers that need a specific component go
    // through the deprecated overload directly.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileEditFragmentBinding2 inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root's layout attributes are not
    // resolved against any container. The returned root view is detached, and the caller must add
    // it to a parent.
    return (ProfileEditFragmentBinding2)ViewDataBinding.inflateInternal(inflater, es.belbefen.yomvi.R.layout.profile_edit_fragment, null, false, component);
  }
}
