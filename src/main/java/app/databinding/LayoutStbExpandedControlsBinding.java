/*
 * Holds the views of an expanded controls layout as public final fields, all supplied through the
 * protected constructor. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding and then stores each view. The type is abstract and has no inflate
 * method, so instances come only from a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * layout_stb_expanded_controls: a root, title, logo and many guidelines, icons and texts. All view
 * fields are final and assigned exactly once in the constructor, so declaring most of them after it
 * changes nothing at runtime.
 */
public abstract class LayoutStbExpandedControlsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as a TextView rather than a button type, so callers reach it through View click
   * listeners and TextView text methods.
   */
  @NonNull
  public final TextView goToDirectButton;

  @NonNull
  public final AppCompatImageView logoImage;

  /**
   * Eleven Guideline parameters, seven AppCompatImageView ones and six TextView ones sit side by
   * side. Arguments swapped within one type still compile, so callers must keep this exact order.
   */
  protected LayoutStbExpandedControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView goToDirectButton, AppCompatImageView logoImage, Guideline guidelineBottom,
      Guideline guidelineEndProgress, Guideline guidelineEndProgressText2, Guideline guidelineFarBottom,
      Guideline guidelineStartProgress, Guideline guidelineStartProgressText1, Guideline guidelineTopMiniButtons,
      Guideline guidelineTopMiniButtonsWithDirect, Guideline guidelineTopPlay, Guideline guidelineTopProgress, Guideline guidelineTopTitle,
      AppCompatImageView badgeIcon, AppCompatImageButton playButton, AppCompatImageView shareIcon, AppCompatImageView favoriteIcon,
      AppCompatImageView moreIcon, ProgressBar progressBar, TextView progressText1, TextView durationText, AppCompatImageView statusIcon,
      TextView ratingText, TextView subtitleText, AppCompatImageView lockIcon, TextView titleText) {
    // Java requires the super call before any field write, and each final field below must then be
    // assigned exactly once on this single path.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.goToDirectButton = goToDirectButton;
    this.logoImage = logoImage;
    // The order of these assignments has no runtime effect, since no assignment reads another
    // field; it only mirrors the parameter list.
    this.guidelineBottom = guidelineBottom;
    this.guidelineEndProgress = guidelineEndProgress;
    this.guidelineEndProgressText2 = guidelineEndProgressText2;
    this.guidelineFarBottom = guidelineFarBottom;
    this.guidelineStartProgress = guidelineStartProgress;
    this.guidelineStartProgressText1 = guidelineStartProgressText1;
    this.guidelineTopMiniButtons = guidelineTopMiniButtons;
    this.guidelineTopMiniButtonsWithDirect = guidelineTopMiniButtonsWithDirect;
    this.guidelineTopPlay = guidelineTopPlay;
    this.guidelineTopProgress = guidelineTopProgress;
    this.guidelineTopTitle = guidelineTopTitle;
    this.badgeIcon = badgeIcon;
    this.playButton = playButton;
    this.shareIcon = shareIcon;
    this.favoriteIcon = favoriteIcon;
    this.moreIcon = moreIcon;
    this.progressBar = progressBar;
    this.progressText1 = progressText1;
    this.durationText = durationText;
    this.statusIcon = statusIcon;
    this.ratingText = ratingText;
    this.subtitleText = subtitleText;
    this.lockIcon = lockIcon;
    this.titleText = titleText;
  }
  @NonNull
  public final Guideline guidelineBottom;
  @NonNull
  public final Guideline guidelineEndProgress;

  @NonNull
  public final Guideline guidelineEndProgressText2;

  @NonNull
  public final Guideline guidelineFarBottom;

  @NonNull
  public final Guideline guidelineStartProgress;

  @NonNull
  public final Guideline guidelineStartProgressText1;

  @NonNull
  public final Guideline guidelineTopMiniButtons;

  @NonNull
  public final Guideline guidelineTopMiniButtonsWithDirect;

  @NonNull
  public final Guideline guidelineTopPlay;

  @NonNull
  public final AppCompatImageView badgeIcon;

  /**
   * playButton is the only AppCompatImageButton among these views; the other icons are
   * AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageButton playButton;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatImageView favoriteIcon;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText1;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatImageView lockIcon;

  /**
   * titleText is the last constructor parameter, though two guideline fields are declared after
   * it.
   */
  @NonNull
  public final TextView titleText;
  /**
   * Declared last but passed as the thirteenth and fourteenth parameters, right after
   * guidelineTopPlay.
   */
  @NonNull
  public final Guideline guidelineTopProgress;
  @NonNull
  public final Guideline guidelineTopTitle;

}
