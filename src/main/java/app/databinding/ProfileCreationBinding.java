/*
 * Holds final references to a profile form's views, namely back, cancel and create buttons, a text
 * field with its layout, five guidelines, an age-restriction section with a switch, and an avatar
 * view. It also supplies static inflate methods that build the layout and return its binding. The
 * one-argument inflate delegates to the two-argument one with the default binding component, which
 * inflates profile_creation_fragment detached from any parent and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public abstract class ProfileCreationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonCreate;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ConstraintLayout layoutAgeRestriction;

  @NonNull
  public final TextInputLayout layoutEditText;

  @NonNull
  public final LinearLayoutCompat layoutTextAgeRestriction;

  @NonNull
  public final ProfileAvatarWithNameView profileView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CustomSwitch toggle;

  @NonNull
  public final TextView textAge;

  @NonNull
  public final AppCompatTextView textAgeRestriction;

  @NonNull
  public final TextView textTitle;

  /**
   * The view arguments follow the three ViewDataBinding ones. With five Guidelines and two
   * ConstraintLayouts among similar types, swapping two of them in a subclass still compiles but
   * routes views to the wrong fields.
   */
  protected ProfileCreationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonBack, TextView buttonCancel, TextView buttonCreate, TextInputEditText editText,
      Guideline guidelineTop, Guideline guidelineBottom, Guideline guidelineStart,
      Guideline guidelineEnd, Guideline guidelineCenter, ConstraintLayout layoutAgeRestriction,
      TextInputLayout layoutEditText, LinearLayoutCompat layoutTextAgeRestriction,
      ProfileAvatarWithNameView profileView, ConstraintLayout container, CustomSwitch toggle,
      TextView textAge, AppCompatTextView textAgeRestriction, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.editText = editText;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineCenter = guidelineCenter;
    this.layoutAgeRestriction = layoutAgeRestriction;
    this.layoutEditText = layoutEditText;
    this.layoutTextAgeRestriction = layoutTextAgeRestriction;
    this.profileView = profileView;
    this.container = container;
    this.toggle = toggle;
    this.textAge = textAge;
    this.textAgeRestriction = textAgeRestriction;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ProfileCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns the globally set component, or null if none was set, and the
    // two-argument overload receives that value unchanged.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @NonNull
  @Deprecated
  public static ProfileCreationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object bindingComponent) {
    // With a null parent and attachToParent false, the root's layout params are not resolved
    // against a container, so the caller must attach getRoot() itself. The cast succeeds only if
    // the binding for that layout is this class or a subclass of it.
    return (ProfileCreationBinding)ViewDataBinding.inflateInternal(inflater, es.belbefen.yomvi.R.layout.profile_creation_fragment, null, false, bindingComponent);
  }
}
