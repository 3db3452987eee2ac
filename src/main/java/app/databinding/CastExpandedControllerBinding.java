package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;
import com.callarix.android.views.custom.TopBarMenu;

import es.belbefen.yomvi.R;

/**
 * Holds one final reference per view of the expanded cast controller layout. They are fixed at
 * construction, so callers read them directly without any view lookup.
 */
public abstract class CastExpandedControllerBinding extends ViewDataBinding {

  public final ImageView backgroundImage;

  public final ImageView posterImage;

  public final ImageView closeButton;

  public final ImageView thumbnailImage;

  public final ImageView forwardImage;

  public final ImageButton backButton;

  public final ImageView rewindImage;

  public final ProgressBar loadingProgress;

  public final ImageView pauseImage;

  public final ImageView muteImage;

  public final ImageView shadowImage;

  public final TextView titleText;

  public final TextView durationText;

  public final ImageView liveImage;

  public final Guideline topGuideline;

  public final Guideline bottomGuideline;

  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final Guideline guideline1;

  public final Guideline guideline2;

  public final Guideline guideline3;

  public final Guideline guideline4;

  public final Guideline guideline5;

  public final Guideline guideline6;

  public final Guideline guideline7;

  public final Guideline guideline8;

  public final Guideline guideline9;

  public final Guideline guideline10;

  public final Guideline guideline11;

  public final Guideline guideline12;

  public final Guideline guideline13;

  public final TopBarMenu menuBar;

  public final TextView positionText;

  public final TextView subtitleText;

  public final ImageView tracksImage;

  public final CastSeekBar seekBar;

  public final ImageView closedCaptionImage;

  public final TextView remainingText;

  public final TextView titleLabel;

  public final ImageView castImage;

  public final ConstraintLayout rootLayout;

  /**
   * Subclasses fill these parameters by position, and their order differs from the field order
   * above. Swapping two views of the same type still compiles but wires the wrong view, for
   * example posterImage and closeButton, or any two of the thirteen numbered guidelines.
   */
  protected CastExpandedControllerBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout rootLayout, ImageView backgroundImage, ImageView posterImage,
      ImageView closeButton, TextView titleText, ImageView thumbnailImage,
      ProgressBar loadingProgress, ImageButton backButton, ImageView forwardImage,
      ImageView rewindImage, ImageView pauseImage, TextView durationText, TextView positionText,
      ImageView muteImage, CastSeekBar seekBar, ImageView shadowImage, TextView subtitleText,
      ImageView liveImage, TextView remainingText, ImageView tracksImage, TextView titleLabel,
      TopBarMenu menuBar, ImageView closedCaptionImage, ImageView castImage,
      Guideline topGuideline, Guideline bottomGuideline, Guideline startGuideline,
      Guideline endGuideline, Guideline guideline1, Guideline guideline2, Guideline guideline3,
      Guideline guideline4, Guideline guideline5, Guideline guideline6, Guideline guideline7,
      Guideline guideline8, Guideline guideline9, Guideline guideline10, Guideline guideline11,
      Guideline guideline12, Guideline guideline13) {
    // The base constructor must run before any field is set. localFieldCount tells ViewDataBinding
    // how many observable fields to track.
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.backgroundImage = backgroundImage;
    this.posterImage = posterImage;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.thumbnailImage = thumbnailImage;
    this.loadingProgress = loadingProgress;
    this.backButton = backButton;
    this.forwardImage = forwardImage;
    this.rewindImage = rewindImage;
    this.pauseImage = pauseImage;
    this.durationText = durationText;
    this.positionText = positionText;
    this.muteImage = muteImage;
    this.seekBar = seekBar;
    this.shadowImage = shadowImage;
    this.subtitleText = subtitleText;
    this.liveImage = liveImage;
    this.remainingText = remainingText;
    this.tracksImage = tracksImage;
    this.titleLabel = titleLabel;
    this.menuBar = menuBar;
    this.closedCaptionImage = closedCaptionImage;
    this.castImage = castImage;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
  }

  /**
   * Passes the component set through DataBindingUtil.setDefaultComponent, which is null if none
   * was ever set.
   */
  public static CastExpandedControllerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if bindingComponent is not needed.
   * @Deprecated Use {@link #inflate(LayoutInflater)}} instead.
   */
  @Deprecated
  public static CastExpandedControllerBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the root gets no parent layout params.
    // The caller must add getRoot() to its hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_cast_expanded_controller, null, false, component);
  }
}
