/*
 * Holds final references to the views of an expanded remote-control layout: image buttons for
 * named keys plus numbered icons, a nested binding for an included section, twelve guidelines and
 * three text views. It defines no inflate method and no binding logic. A subclass passes every
 * view to the protected constructor, which stores each in the matching field, and callers then
 * read the fields to attach listeners or change the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Every field is final and set once in the constructor, so a view that the subclass passes as null
 * stays null for the life of the binding.
 */
public abstract class LayoutStbExpandedRemoteBinding extends ViewDataBinding {
  public final AppCompatImageView icon1;

  /**
   * An ordinary field separate from the View returned by getRoot(); the two refer to the same view
   * only if the subclass passes the same object for both.
   */
  public final ConstraintLayout root;

  public final AppCompatImageView downButton;

  public final AppCompatImageView leftButton;

  public final AppCompatImageView channelDownButton;

  public final AppCompatImageView channelUpButton;

  public final AppCompatImageView rightButton;

  public final AppCompatImageView upButton;

  public final AppCompatImageView volumeDownButton;

  public final AppCompatImageView volumeUpButton;

  public final AppCompatImageView icon10;

  public final AppCompatImageView icon11;

  public final AppCompatImageView icon12;

  public final AppCompatImageView remoteButton;

  public final AppCompatImageView backButton;

  public final AppCompatImageView epgButton;

  public final AppCompatImageView tvButton;

  public final AppCompatImageView menuButton;

  public final AppCompatImageView muteButton;

  public final AppCompatImageView icon19;

  public final AppCompatImageView icon20;

  public final AppCompatImageView icon21;

  public final AppCompatImageView icon22;

  public final AppCompatImageView icon23;

  public final AppCompatImageView icon24;

  /**
   * Not a view but a binding object of its own for an included layout, so its views are reached
   * through sectionBinding's fields.
   */
  public final LayoutStbExpandedRemoteTrickPlayBinding sectionBinding;

  /**
   * Guideline views draw nothing; other views in the ConstraintLayout are positioned against them,
   * so changing a guideline's position shifts the views constrained to it.
   */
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

  /**
   * title, subtitle and caption are the only text views; every other field is an image, a
   * guideline, the root layout or the nested binding.
   */
  public final AppCompatTextView title;

  public final AppCompatTextView subtitle;

  public final AppCompatTextView caption;

  /**
   * Parameters follow the field order exactly; because many share the type AppCompatImageView, a
   * subclass that swaps two of them still compiles but fills the wrong fields.
   */
  protected LayoutStbExpandedRemoteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon1, ConstraintLayout root,
      AppCompatImageView downButton, AppCompatImageView leftButton,
      AppCompatImageView channelDownButton, AppCompatImageView channelUpButton,
      AppCompatImageView rightButton, AppCompatImageView upButton,
      AppCompatImageView volumeDownButton, AppCompatImageView volumeUpButton,
      AppCompatImageView icon10, AppCompatImageView icon11,
      AppCompatImageView icon12, AppCompatImageView remoteButton,
      AppCompatImageView backButton, AppCompatImageView epgButton,
      AppCompatImageView tvButton, AppCompatImageView menuButton,
      AppCompatImageView muteButton, AppCompatImageView icon19,
      AppCompatImageView icon20, AppCompatImageView icon21,
      AppCompatImageView icon22, AppCompatImageView icon23,
      AppCompatImageView icon24, LayoutStbExpandedRemoteTrickPlayBinding sectionBinding,
      Guideline guideline1, Guideline guideline2, Guideline guideline3,
      Guideline guideline4, Guideline guideline5, Guideline guideline6,
      Guideline guideline7, Guideline guideline8, Guideline guideline9,
      Guideline guideline10, Guideline guideline11,
      Guideline guideline12, AppCompatTextView title,
      AppCompatTextView subtitle, AppCompatTextView caption) {
    // The base class receives the component, the root view and the number of observed fields
    // before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon1 = icon1;
    this.root = root;
    this.downButton = downButton;
    this.leftButton = leftButton;
    this.channelDownButton = channelDownButton;
    this.channelUpButton = channelUpButton;
    this.rightButton = rightButton;
    this.upButton = upButton;
    this.volumeDownButton = volumeDownButton;
    this.volumeUpButton = volumeUpButton;
    this.icon10 = icon10;
    this.icon11 = icon11;
    this.icon12 = icon12;
    this.remoteButton = remoteButton;
    this.backButton = backButton;
    this.epgButton = epgButton;
    this.tvButton = tvButton;
    this.menuButton = menuButton;
    this.muteButton = muteButton;
    this.icon19 = icon19;
    this.icon20 = icon20;
    this.icon21 = icon21;
    this.icon22 = icon22;
    this.icon23 = icon23;
    this.icon24 = icon24;
    // Stored as passed; nothing in this class executes or invalidates the nested binding.
    this.sectionBinding = sectionBinding;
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
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
  }
}
