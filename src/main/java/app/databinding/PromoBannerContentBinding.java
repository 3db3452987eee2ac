package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout with 24 icons, 12 guidelines and three text views. Every field is
 * final and set exactly once by the subclass constructor.
 */
public abstract class PromoBannerContentBinding extends ViewDataBinding {
  public final AppCompatImageView icon1;

  public final ConstraintLayout root;

  public final AppCompatImageView icon2;

  public final AppCompatImageView icon3;

  public final AppCompatImageView icon4;

  public final AppCompatImageView icon5;

  public final AppCompatImageView icon6;

  public final AppCompatImageView icon7;

  public final AppCompatImageView icon8;

  public final AppCompatImageView icon9;

  public final AppCompatImageView icon10;

  public final AppCompatImageView icon11;

  public final AppCompatImageView icon12;

  public final AppCompatImageView icon13;

  public final AppCompatImageView icon14;

  public final AppCompatImageView icon15;

  public final AppCompatImageView icon16;

  public final AppCompatImageView icon17;

  public final AppCompatImageView icon18;

  public final AppCompatImageView icon19;

  public final AppCompatImageView icon20;

  public final AppCompatImageView icon21;

  public final AppCompatImageView icon22;

  public final AppCompatImageView icon23;

  public final AppCompatImageView icon24;

  /**
   * Binding of an included layout, so its views are reached through this object rather than as
   * fields here.
   */
  public final StatusIconsGuidelinesBinding sectionBinding;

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

  public final AppCompatTextView title;

  public final AppCompatTextView subtitle;

  public final AppCompatTextView caption;

  /**
   * The subclass passes views by position, and many parameters share a type. Swapping two icons or
   * guidelines still compiles but fills the wrong fields, so any reordering must be mirrored
   * exactly in the subclass super call.
   */
  protected PromoBannerContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon1, ConstraintLayout root,
      AppCompatImageView icon2, AppCompatImageView icon3,
      AppCompatImageView icon4, AppCompatImageView icon5,
      AppCompatImageView icon6, AppCompatImageView icon7,
      AppCompatImageView icon8, AppCompatImageView icon9,
      AppCompatImageView icon10, AppCompatImageView icon11,
      AppCompatImageView icon12, AppCompatImageView icon13,
      AppCompatImageView icon14, AppCompatImageView icon15,
      AppCompatImageView icon16, AppCompatImageView icon17,
      AppCompatImageView icon18, AppCompatImageView icon19,
      AppCompatImageView icon20, AppCompatImageView icon21,
      AppCompatImageView icon22, AppCompatImageView icon23,
      AppCompatImageView icon24, StatusIconsGuidelinesBinding sectionBinding,
      Guideline guideline1, Guideline guideline2, Guideline guideline3,
      Guideline guideline4, Guideline guideline5, Guideline guideline6,
      Guideline guideline7, Guideline guideline8, Guideline guideline9,
      Guideline guideline10, Guideline guideline11,
      Guideline guideline12, AppCompatTextView title,
      AppCompatTextView subtitle, AppCompatTextView caption) {
    // _localFieldCount tells the base class how many observable slots this binding tracks.
    // Subclasses with nothing to observe pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon1 = icon1;
    this.root = root;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.icon8 = icon8;
    this.icon9 = icon9;
    this.icon10 = icon10;
    this.icon11 = icon11;
    this.icon12 = icon12;
    this.icon13 = icon13;
    this.icon14 = icon14;
    this.icon15 = icon15;
    this.icon16 = icon16;
    this.icon17 = icon17;
    this.icon18 = icon18;
    this.icon19 = icon19;
    this.icon20 = icon20;
    this.icon21 = icon21;
    this.icon22 = icon22;
    this.icon23 = icon23;
    this.icon24 = icon24;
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
