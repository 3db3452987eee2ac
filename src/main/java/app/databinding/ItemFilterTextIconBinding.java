/*
 * Holds the item_filter_text_icon views: two images, the sort text, the sort button layout and a
 * root layout, each stored once by the constructor. It has no inflate method here. The collection
 * binding receives an instance as an included binding in slot 3 of its mapped array.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFilterTextIconBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage2;

  @NonNull
  public final AppCompatTextView sortText;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final LinearLayout sortButton;

  @NonNull
  public final ConstraintLayout rootLayout10;

  /**
   * iconImage2 and arrowImage share a type, so swapping them at a call site compiles and stores
   * each in the other's field.
   */
  protected ItemFilterTextIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage2, AppCompatTextView sortText, AppCompatImageView arrowImage,
      LinearLayout sortButton, ConstraintLayout rootLayout10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage2 = iconImage2;
    this.sortText = sortText;
    this.arrowImage = arrowImage;
    this.sortButton = sortButton;
    this.rootLayout10 = rootLayout10;
  }
}
