/*
 * Keeps typed references to the three icons, six labels, three guidelines and root of the
 * `download_settings_fragment` layout. A subclass built through inflateInternal locates these
 * views and passes them to the protected constructor, which stores each one in its final field.
 * After that the fields never change. The inflate pair lets callers rely on the default component
 * or supply their own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class DownloadSettingsFragmentBinding extends ViewDataBinding {
  public final Guideline guidelineTop;

  public final Guideline guidelineStart;

  public final Guideline guidelineEndText;

  public final ImageView iconCenter;

  public final ImageView iconLeft;

  public final ImageView iconRight;

  public final TextView labelFive;

  public final TextView labelFour;

  public final TextView labelOne;

  public final TextView labelSix;

  public final TextView labelThree;

  public final TextView labelTwo;

  public final ConstraintLayout rootLayout;

  /**
   * The parameters run icons, labels, guidelines, then the root, which differs from the field
   * order. Passing two views of one type in swapped positions would still compile and silently mix
   * them up.
   */
  protected DownloadSettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconLeft, ImageView iconCenter, ImageView iconRight,
      TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
      TextView labelFive, TextView labelSix, Guideline guidelineEndText, Guideline guidelineStart,
      Guideline guidelineTop, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLeft = iconLeft;
    this.iconCenter = iconCenter;
    this.iconRight = iconRight;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.guidelineEndText = guidelineEndText;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.rootLayout = rootLayout;
  }

  public static DownloadSettingsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, returning a binding whose root the caller
   * must add to a container.
   */
  @Deprecated
  public static DownloadSettingsFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DownloadSettingsFragmentBinding>inflateInternal(inflater, R.layout.download_settings_fragment, null, false, component);
  }
}
