/*
 * Holds typed references to the login-after-unlinked views. A concrete subclass passes 21 views to
 * the protected constructor: an avatar image, two text buttons, a Material text input pair, a
 * guideline, two ProfileAvatarWithNameView instances, four ConstraintLayouts, a progress bar and
 * eight labels. The constructor stores each in a public final field. The static inflate methods
 * build R.layout.login_after_unlinked_fragment and return it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.callarix.android.views.profiles.customViews.ProfileAvatarWithNameView;

import es.belbefen.yomvi.R;

public abstract class LoginAfterUnlinkedFragmentBinding extends ViewDataBinding {
  public final ImageView avatarImage;

  public final TextView buttonLogin;

  public final TextView buttonSingleSignOn;

  /**
   * TextInputLayout is the Material wrapper that shows hint and error, while the entered text is
   * read from the TextInputEditText in inputEdit.
   */
  public final TextInputLayout inputLayout;

  public final TextInputEditText inputEdit;

  public final Guideline guideline;

  /**
   * Typed as the custom view class, so its own methods can be called without a cast.
   */
  public final ProfileAvatarWithNameView profileAvatarOne;

  public final ProfileAvatarWithNameView profileAvatarTwo;

  public final ConstraintLayout layoutOne;

  public final ConstraintLayout layoutTwo;

  public final ConstraintLayout layoutThree;

  public final ProgressBar progressBar;

  /**
   * layoutFour comes after progressBar in both the field list and the constructor, so the
   * arguments must follow this order, not the names' numbering.
   */
  public final ConstraintLayout layoutFour;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  public final TextView labelSix;

  public final TextView labelSeven;

  public final TextView labelEight;

  protected LoginAfterUnlinkedFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarImage, TextView buttonLogin, TextView buttonSingleSignOn,
      TextInputLayout inputLayout, TextInputEditText inputEdit, Guideline guideline,
      ProfileAvatarWithNameView profileAvatarOne, ProfileAvatarWithNameView profileAvatarTwo,
      ConstraintLayout layoutOne, ConstraintLayout layoutTwo, ConstraintLayout layoutThree,
      ProgressBar progressBar, ConstraintLayout layoutFour, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix,
      TextView labelSeven, TextView labelEight) {
    // The local field count goes to ViewDataBinding. The 21 view arguments are assigned one to one
    // with no checks, so swapping two of the same type, such as two labels, compiles without error
    // but wires the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.buttonLogin = buttonLogin;
    this.buttonSingleSignOn = buttonSingleSignOn;
    this.inputLayout = inputLayout;
    this.inputEdit = inputEdit;
    this.guideline = guideline;
    this.profileAvatarOne = profileAvatarOne;
    this.profileAvatarTwo = profileAvatarTwo;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.progressBar = progressBar;
    this.layoutFour = layoutFour;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
  }

  public static LoginAfterUnlinkedFragmentBinding inflate(LayoutInflater inflater) {
    // Delegates with the default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginAfterUnlinkedFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToParent false, so the caller must attach the root itself.
    // The cast assumes the layout's binding is this type.
    return (LoginAfterUnlinkedFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.login_after_unlinked_fragment, null, false, component);
  }
}
