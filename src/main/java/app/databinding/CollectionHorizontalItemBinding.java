/*
 * Keeps final references to the views of the collection_list_item_horizontal_content layout, so
 * callers reach them without view lookups. A concrete subclass passes every view into the
 * protected constructor, and the static inflate methods create that subclass from the layout. The
 * three-argument inflate fetches DataBindingUtil's default component and forwards to the
 * four-argument one, which does the inflation and the cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.callarix.android.views.custom.ImageViewRoundedCorners;

public abstract class CollectionHorizontalItemBinding extends ViewDataBinding {
  public final ImageView itemImage;

  public final ImageViewRoundedCorners coverImage;

  public final AppCompatTextView titleText;

  public final ImageViewRoundedCorners posterImage;

  public final Guideline guidelineStart;

  public final Guideline guidelineEnd;

  public final LinearLayout badgeLayout;

  public final LinearLayout infoLayout;

  public final ImageViewRoundedCorners logoImage;

  public final ProgressBar loadingBar;

  public final TextView subtitleText;

  public final TextView durationText;

  public final ImageViewRoundedCorners thumbnailImage;

  public final TextView ratingText;

  public final TextView labelText;

  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

  public final ConstraintLayout rootLayout;

  /**
   * Parameters match the fields one for one and in the same order. coverImage, posterImage,
   * logoImage and thumbnailImage all have type ImageViewRoundedCorners, the two guidelines are
   * both Guideline, and four parameters are TextView. A subclass that passes two of these in
   * swapped order still compiles, but each field then points at the wrong view.
   */
  @SuppressWarnings("deprecation")
  protected CollectionHorizontalItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemImage, ImageViewRoundedCorners coverImage,
      AppCompatTextView titleText, ImageViewRoundedCorners posterImage, Guideline guidelineStart,
      Guideline guidelineEnd, LinearLayout badgeLayout, LinearLayout infoLayout,
      ImageViewRoundedCorners logoImage, ProgressBar loadingBar, TextView subtitleText,
      TextView durationText, ImageViewRoundedCorners thumbnailImage, TextView ratingText,
      TextView labelText, ShimmerFrameLayout shimmerLayout, ConstraintLayout rootLayout) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass chooses the
    // number.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.posterImage = posterImage;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.badgeLayout = badgeLayout;
    this.infoLayout = infoLayout;
    this.logoImage = logoImage;
    this.loadingBar = loadingBar;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
    this.thumbnailImage = thumbnailImage;
    this.ratingText = ratingText;
    this.labelText = labelText;
    this.shimmerLayout = shimmerLayout;
    this.rootLayout = rootLayout;
  }

  /**
   * Uses whatever component DataBindingUtil currently holds as its default, so binding adapters
   * follow that global setting.
   */
  public static CollectionHorizontalItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectionHorizontalItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; the cast
    // succeeds only if that binding extends this class, and otherwise throws ClassCastException.
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return (CollectionHorizontalItemBinding)ViewDataBinding.inflateInternal(inflater, es.belbefen.yomvi.R.layout.collection_list_item_horizontal_content, root, attachToRoot, component);
  }
}
