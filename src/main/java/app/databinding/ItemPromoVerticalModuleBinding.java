/*
 * Holds the root layout, rounded-corner image, shimmer layout and title text of a promo item. It
 * declares no inflate method, so instances come only from a subclass that passes the views through
 * the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.callarix.android.views.custom.ImageViewRoundedCorners;

public abstract class ItemPromoVerticalModuleBinding extends ViewDataBinding {
  public final ImageViewRoundedCorners imageCorners;

  public final ShimmerFrameLayout shimmerLayout;

  public final TextView titleText;

  public final ConstraintLayout rootLayout;

  /**
   * Each view argument is stored unchanged in the final field of the same name.
   */
  protected ItemPromoVerticalModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageViewRoundedCorners imageCorners,
      ShimmerFrameLayout shimmerLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageCorners = imageCorners;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
  }
}
