/*
 * Holds the views of an expanded controller screen and creates a binding by inflating its layout.
 * Three fields are bindings of included layouts, the controls, the remote and the numeric remote;
 * the others are a FrameLayout container, channel images, guidelines, a progress bar, a top bar
 * menu and two channel buttons. The protected constructor stores each argument in its final field,
 * and inflate is the entry point, returning a detached root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.custom.TopBarMenu;

import es.belbefen.yomvi.R;

public abstract class StbExpandedControllerBinding extends ViewDataBinding {
  public final AppCompatImageView switchButton;

  public final ConstraintLayout rootLayout;

  /**
   * containerControls, containerRemote and containerRemoteNumeric are bindings of included
   * layouts, so their views are reached through these objects.
   */
  public final LayoutStbExpandedControlsBinding containerControls;

  /**
   * A plain FrameLayout, unlike the three container bindings around it.
   */
  public final FrameLayout containerLayout;

  public final LayoutStbExpandedRemoteBinding containerRemote;

  public final LayoutStbExpandedNumericBinding containerRemoteNumeric;

  public final AppCompatImageView channelBackground;

  public final AppCompatImageView channelImage;

  /**
   * guideline1 to guideline8 belong to this layout; the remote binding's fields with the same
   * names are reached through containerRemote.
   */
  public final Guideline guideline1;

  public final Guideline guideline2;

  public final Guideline guideline3;

  public final Guideline guideline4;

  public final Guideline guideline5;

  public final Guideline guideline6;

  public final Guideline guideline7;

  public final Guideline guideline8;

  public final ProgressBar progressBar;

  public final AppCompatImageView imageView4;

  /**
   * A custom view type; only its reference is kept here.
   */
  public final TopBarMenu topBar;

  /**
   * These channel buttons belong to this layout; LayoutStbExpandedRemoteBinding declares its own
   * fields with the same names, reached through containerRemote.
   */
  public final AppCompatImageView channelDownButton;

  public final AppCompatImageView channelUpButton;

  /**
   * Parameter order must match the field order; included layouts are passed as binding objects,
   * not views.
   */
  protected StbExpandedControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView switchButton,
      ConstraintLayout rootLayout, LayoutStbExpandedControlsBinding containerControls,
      FrameLayout containerLayout, LayoutStbExpandedRemoteBinding containerRemote,
      LayoutStbExpandedNumericBinding containerRemoteNumeric, AppCompatImageView channelBackground,
      AppCompatImageView channelImage, Guideline guideline1,
      Guideline guideline2, Guideline guideline3, Guideline guideline4,
      Guideline guideline5, Guideline guideline6, Guideline guideline7,
      Guideline guideline8, ProgressBar progressBar,
      AppCompatImageView imageView4, TopBarMenu topBar,
      AppCompatImageView channelDownButton, AppCompatImageView channelUpButton) {
    // The base class receives the component, root and observed-field count before any field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.switchButton = switchButton;
    this.rootLayout = rootLayout;
    this.containerControls = containerControls;
    this.containerLayout = containerLayout;
    this.containerRemote = containerRemote;
    this.containerRemoteNumeric = containerRemoteNumeric;
    this.channelBackground = channelBackground;
    this.channelImage = channelImage;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.progressBar = progressBar;
    this.imageView4 = imageView4;
    this.topBar = topBar;
    this.channelDownButton = channelDownButton;
    this.channelUpButton = channelUpButton;
  }

  public static StbExpandedControllerBinding inflate(LayoutInflater inflater) {
    // Uses the component from DataBindingUtil.setDefaultComponent, null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StbExpandedControllerBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToParent false, so the caller must attach the returned
    // root; views inside included layouts are reached through the nested bindings.
    return ViewDataBinding.<StbExpandedControllerBinding>inflateInternal(inflater, R.layout.activity_stb_expanded_controller, null, false, component);
  }
}
