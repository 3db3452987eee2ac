package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.callarix.android.views.custom.ImageViewRoundedCorners;

/**
 * Holds final references to the views of a card layout: rounded-corner images for poster,
 * backdrop, thumbnail and cover, title and subtitle texts, duration and rating labels, two rows, a
 * progress bar, a shimmer frame and the root ConstraintLayout. A subclass finds these views in the
 * inflated tree and passes them to the protected constructor. After that the fields never change.
 */
public abstract class MediaCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageViewRoundedCorners poster;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ImageViewRoundedCorners backdrop;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final ImageViewRoundedCorners thumbnail;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final ImageViewRoundedCorners cover;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * A ShimmerFrameLayout draws an animated shimmer over its child views while the shimmer is
   * started.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Takes seventeen views after the three ViewDataBinding arguments. Five of them are TextViews
   * and four are ImageViewRoundedCorners, so a subclass must follow this exact order, or views
   * land in the wrong fields without any compile error.
   */
  protected MediaCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageViewRoundedCorners poster, TextView title, Guideline guidelineStart,
      Guideline guidelineEnd, ImageViewRoundedCorners backdrop, LinearLayout firstRow,
      LinearLayout secondRow, ImageViewRoundedCorners thumbnail, ProgressBar progress,
      TextView durationText, TextView ratingText, ImageViewRoundedCorners cover, TextView titleText,
      TextView subtitleText, ShimmerFrameLayout shimmer, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.poster = poster;
    this.title = title;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.backdrop = backdrop;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thumbnail = thumbnail;
    this.progress = progress;
    this.durationText = durationText;
    this.ratingText = ratingText;
    this.cover = cover;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.shimmer = shimmer;
    this.rootLayout = rootLayout;
  }
}
