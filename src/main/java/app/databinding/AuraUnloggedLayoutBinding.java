/*
 * Holds final references to the views of a layout with a title, description, logo image, button,
 * two guidelines and a ConstraintLayout, so code can reach them without findViewById. A subclass
 * locates the views and passes them to the protected constructor, which sets each reference once;
 * none is ever reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class AuraUnloggedLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView auraUnloggedButton;

  @NonNull
  public final Guideline auraUnloggedGuidelineEnd;

  @NonNull
  public final Guideline auraUnloggedGuidelineStart;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView description;

  /**
   * This is a plain field set from the argument, separate from the binding's own auraUnloggedRoot view.
   */
  @NonNull
  public final ConstraintLayout auraUnloggedRoot;

  @NonNull
  public final TextView auraUnloggedTitle;

  /**
   * Passes the component, root and observed-field count to ViewDataBinding, then stores each view.
   * Three arguments are TextViews, so a subclass that swaps their order still compiles but wires
   * the wrong view to each field.
   */
  protected AuraUnloggedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView auraUnloggedButton, Guideline auraUnloggedGuidelineEnd, Guideline auraUnloggedGuidelineStart, ImageView logo,
      TextView description, ConstraintLayout auraUnloggedRoot, TextView auraUnloggedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auraUnloggedButton = auraUnloggedButton;
    this.auraUnloggedGuidelineEnd = auraUnloggedGuidelineEnd;
    this.auraUnloggedGuidelineStart = auraUnloggedGuidelineStart;
    this.logo = logo;
    this.description = description;
    this.auraUnloggedRoot = auraUnloggedRoot;
    this.auraUnloggedTitle = auraUnloggedTitle;
  }
}
