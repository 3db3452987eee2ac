/*
 * A field holder only: it has no inflate or bind methods, so an instance exists only through a
 * subclass constructor. The header it describes places a profile avatar view with its texts and
 * buttons inside a constraint layout bounded by two guidelines.
 */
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
 * Holds the views of layout_header_logged. Subclasses supply them already cast.
 */
public abstract class LayoutHeaderLoggedBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ProfileAvatarWithNameView profileView;

  @NonNull
  public final LinearLayout headerButtons;

  @NonNull
  public final TextView changeProfileText;

  @NonNull
  public final TextView autologedText;

  @NonNull
  public final TextView autologinButton;

  @NonNull
  public final ConstraintLayout loggedLayout;

  /**
   * Each field is final and assigned once here exactly as passed, in parameter order.
   * _localFieldCount sizes the observed-field table in ViewDataBinding.
   */
  protected LayoutHeaderLoggedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineEnd, Guideline guidelineStart, ProfileAvatarWithNameView profileView,
      LinearLayout headerButtons, TextView changeProfileText, TextView autologedText, TextView autologinButton,
      ConstraintLayout loggedLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.profileView = profileView;
    this.headerButtons = headerButtons;
    this.changeProfileText = changeProfileText;
    this.autologedText = autologedText;
    this.autologinButton = autologinButton;
    this.loggedLayout = loggedLayout;
  }
}
