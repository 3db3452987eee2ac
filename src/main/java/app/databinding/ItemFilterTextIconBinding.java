package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the filter text-and-icon item as final fields, so callers reach them without
 * a lookup. Subclasses pass in the concrete views.
 */
public abstract class ItemFilterTextIconBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage2;

  @NonNull
  public final AppCompatTextView textLabel;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ConstraintLayout rootLayout10;

  protected ItemFilterTextIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage2, AppCompatTextView textLabel, AppCompatImageView arrowImage,
      LinearLayout itemLayout, ConstraintLayout rootLayout10) {
    // _localFieldCount goes to ViewDataBinding unchanged. Every view field is assigned exactly
    // once, in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage2 = iconImage2;
    this.textLabel = textLabel;
    this.arrowImage = arrowImage;
    this.itemLayout = itemLayout;
    this.rootLayout10 = rootLayout10;
  }
}
