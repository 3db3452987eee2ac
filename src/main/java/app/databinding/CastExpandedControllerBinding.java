/*
 * Declares the view handles of the expanded cast controller layout, which a concrete subclass
 * fills in from the inflated tree. The static inflate methods inflate
 * activity_cast_expanded_controller without a parent through ViewDataBinding.inflateInternal,
 * which builds the subclass instance. The protected constructor then stores each view in a final
 * field. Besides buttons, images and texts, the layout exposes a Cast seek bar, a top menu bar and
 * seventeen Guideline views.
 */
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
 * Abstract because ViewDataBinding's rebinding methods, such as executeBindings, are left to a
 * concrete subclass; this type only holds the view handles.
 */
public abstract class CastExpandedControllerBinding extends ViewDataBinding {

  /**
   * Each view field is assigned once in the constructor and read directly by holders of the
   * binding; nothing in this class checks them for null.
   */
  public final ImageView backgroundImage;

  public final ImageView posterImage;

  public final ImageView castExpandedActivityFfwButton;

  public final ImageView castExpandedActivityGoToInitButton;

  public final ImageView castExpandedActivityNextButton;

  /**
   * The only ImageButton among the controls. The other tap targets here are ImageViews or
   * TextViews, so code that casts them must use those types.
   */
  public final ImageButton castExpandedActivityLocalPlayButton;

  public final ImageView castExpandedActivityPlayAudioButton;

  /**
   * A platform ProgressBar, separate from the CastSeekBar declared below.
   */
  public final ProgressBar loadingProgress;

  public final ImageView pauseImage;

  public final ImageView castExpandedActivityRwdButton;

  public final ImageView shadowImage;

  /**
   * Typed as a TextView even though it is named as a button; click listeners attach to it as to
   * any View.
   */
  public final TextView castExpandedActivityGoToDirectButton;

  public final TextView castExpandedActivityProgressText1;

  public final ImageView castExpandedActivityStopButton;

  /**
   * Guidelines are invisible ConstraintLayout anchors that draw nothing. Moving one, for example
   * with setGuidelinePercent, shifts every view constrained to it.
   */
  public final Guideline guidelineBottom;

  public final Guideline guidelineEnd;

  public final Guideline guidelineEndProgress;

  public final Guideline guidelineEndProgressText2;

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

  /**
   * A custom TopBarMenu view rather than a platform toolbar, so its API comes from that class.
   */
  public final TopBarMenu menuBar;

  public final TextView castExpandedActivityProgressText2;

  public final TextView castExpandedActivityStatusText;

  public final ImageView tracksImage;

  /**
   * A widget from the Google Cast framework, which does not extend the platform SeekBar, so
   * SeekBar listeners and methods do not apply to it.
   */
  public final CastSeekBar seekBar;

  public final ImageView castExpandedActivityZapLiveLeft;

  public final TextView castExpandedActivitySubtitleText;

  public final TextView titleLabel;

  public final ImageView castExpandedActivityZapLiveRight;

  /**
   * This container is the first constructor parameter but the last field declared.
   */
  public final ConstraintLayout castExpandedActivityActionsContainer;

  /**
   * Subclasses fill these parameters by position, and their order differs from the field order
   * above. Swapping two views of the same type still compiles but wires the wrong view, for
   * example posterImage and castExpandedActivityFfwButton, or any two of the thirteen numbered guidelines.
   */
  protected CastExpandedControllerBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout castExpandedActivityActionsContainer, ImageView backgroundImage, ImageView posterImage,
      ImageView castExpandedActivityFfwButton, TextView castExpandedActivityGoToDirectButton, ImageView castExpandedActivityGoToInitButton,
      ProgressBar loadingProgress, ImageButton castExpandedActivityLocalPlayButton, ImageView castExpandedActivityNextButton,
      ImageView castExpandedActivityPlayAudioButton, ImageView pauseImage, TextView castExpandedActivityProgressText1, TextView castExpandedActivityProgressText2,
      ImageView castExpandedActivityRwdButton, CastSeekBar seekBar, ImageView shadowImage, TextView castExpandedActivityStatusText,
      ImageView castExpandedActivityStopButton, TextView castExpandedActivitySubtitleText, ImageView tracksImage, TextView titleLabel,
      TopBarMenu menuBar, ImageView castExpandedActivityZapLiveLeft, ImageView castExpandedActivityZapLiveRight,
      Guideline guidelineBottom, Guideline guidelineEnd, Guideline guidelineEndProgress,
      Guideline guidelineEndProgressText2, Guideline guideline1, Guideline guideline2, Guideline guideline3,
      Guideline guideline4, Guideline guideline5, Guideline guideline6, Guideline guideline7,
      Guideline guideline8, Guideline guideline9, Guideline guideline10, Guideline guideline11,
      Guideline guideline12, Guideline guideline13) {
    // Passes localFieldCount up so the base class can size its tracking of observable fields; a
    // subclass with no bound observables passes 0.
    super(bindingComponent, root, localFieldCount);
    // Each parameter is stored in the field of the same name, exactly once, so no view handle
    // changes after construction.
    this.castExpandedActivityActionsContainer = castExpandedActivityActionsContainer;
    this.backgroundImage = backgroundImage;
    this.posterImage = posterImage;
    this.castExpandedActivityFfwButton = castExpandedActivityFfwButton;
    this.castExpandedActivityGoToDirectButton = castExpandedActivityGoToDirectButton;
    this.castExpandedActivityGoToInitButton = castExpandedActivityGoToInitButton;
    this.loadingProgress = loadingProgress;
    this.castExpandedActivityLocalPlayButton = castExpandedActivityLocalPlayButton;
    this.castExpandedActivityNextButton = castExpandedActivityNextButton;
    this.castExpandedActivityPlayAudioButton = castExpandedActivityPlayAudioButton;
    this.pauseImage = pauseImage;
    this.castExpandedActivityProgressText1 = castExpandedActivityProgressText1;
    this.castExpandedActivityProgressText2 = castExpandedActivityProgressText2;
    this.castExpandedActivityRwdButton = castExpandedActivityRwdButton;
    this.seekBar = seekBar;
    this.shadowImage = shadowImage;
    this.castExpandedActivityStatusText = castExpandedActivityStatusText;
    this.castExpandedActivityStopButton = castExpandedActivityStopButton;
    this.castExpandedActivitySubtitleText = castExpandedActivitySubtitleText;
    this.tracksImage = tracksImage;
    this.titleLabel = titleLabel;
    this.menuBar = menuBar;
    this.castExpandedActivityZapLiveLeft = castExpandedActivityZapLiveLeft;
    this.castExpandedActivityZapLiveRight = castExpandedActivityZapLiveRight;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineEndProgress = guidelineEndProgress;
    this.guidelineEndProgressText2 = guidelineEndProgressText2;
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
   * Uses the process-wide default component, which is null unless
   * DataBindingUtil.setDefaultComponent was called.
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
    // Inflates with a null parent and attachToRoot false. The returned root belongs to no
    // hierarchy until the caller attaches it, for example through setContentView. No parent layout
    // params are applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_cast_expanded_controller, null, false, component);
  }
}
