/*
 * Holds references to the views of a shimmer skeleton layout: four rounded-corner images, a plain
 * image, five text placeholders, two guidelines, two linear layouts, a progress bar and a
 * ShimmerFrameLayout. The protected constructor stores each view a subclass hands in as a public
 * final field. Nothing here inflates the layout, binds data or starts the shimmer effect.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.callarix.android.views.custom.ImageViewRoundedCorners;

public abstract class ShimmerSkeletonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageViewRoundedCorners roundedImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageViewRoundedCorners posterImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageViewRoundedCorners coverImage;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageViewRoundedCorners logoImage;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView genreText;

  /**
   * The shimmer animation is driven through ShimmerFrameLayout's own methods, such as startShimmer
   * and stopShimmer.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Sixteen view parameters follow the local field count. Four share ImageViewRoundedCorners and
   * five share TextView, so a swapped argument from a subclass compiles and silently lands in the
   * wrong field.
   */
  protected ShimmerSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageViewRoundedCorners roundedImage, TextView titleText,
      Guideline startGuideline, Guideline endGuideline, ImageViewRoundedCorners posterImage,
      LinearLayout infoLayout, LinearLayout contentLayout, ImageViewRoundedCorners coverImage,
      ProgressBar loadingBar, TextView subtitleText, TextView durationText,
      ImageViewRoundedCorners logoImage, TextView ratingText, TextView genreText,
      ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.roundedImage = roundedImage;
    this.titleText = titleText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.posterImage = posterImage;
    this.infoLayout = infoLayout;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.loadingBar = loadingBar;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
    this.logoImage = logoImage;
    this.ratingText = ratingText;
    this.genreText = genreText;
    this.shimmerLayout = shimmerLayout;
  }
}
