/*
 * Abstract holder for a promo module item's views: a container, a rounded-corner image, a shimmer
 * layout and a title text. Subclasses pass the four views in constructor order, and the class
 * stores them as public final fields. It has no inflate helpers or binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.callarix.android.views.custom.ImageViewRoundedCorners;

public abstract class ItemPromoNormalModuleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageViewRoundedCorners cornerImage;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView titleText;

  protected ItemPromoNormalModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageViewRoundedCorners cornerImage,
      ShimmerFrameLayout shimmerLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cornerImage = cornerImage;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
  }
}
