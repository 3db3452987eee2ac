/*
 * Abstract holder for the filter icon item's four views: a ConstraintLayout button and three
 * AppCompatImageViews. The constructor assigns them once, and callers use them directly as public
 * final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFilterIconBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout filterButton;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView filterIcon;

  /**
   * The button comes last in the parameter list although it is declared first, so subclasses must
   * pass the views in this order.
   */
  protected ItemFilterIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView firstImage, AppCompatImageView secondImage,
      AppCompatImageView filterIcon, ConstraintLayout filterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.filterIcon = filterIcon;
    this.filterButton = filterButton;
  }
}
