package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.profiles.customViews.ProfileAvatarWithNameView;

/**
 * Holds the views of a profile avatar layout. Subclasses supply them already cast.
 */
public abstract class ProfileAvatarBinding5 extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ProfileAvatarWithNameView avatar;

  @NonNull
  public final LinearLayout buttonsRow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  /**
   * This is separate from the binding's own root view. It is whichever ConstraintLayout the
   * subclass passes in.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The Guideline and TextView arguments share types and are matched by position only.
   */
  protected ProfileAvatarBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineStart, Guideline guidelineEnd, ProfileAvatarWithNameView avatar,
      LinearLayout buttonsRow, TextView titleText, TextView subtitleText, TextView actionText,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.avatar = avatar;
    this.buttonsRow = buttonsRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.root = root;
  }
}
