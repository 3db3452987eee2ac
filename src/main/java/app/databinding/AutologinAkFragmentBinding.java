/*
 * Holds the views of the autologin_ak_fragment layout and inflates that layout into a binding
 * object. inflate fills in the default binding component and delegates to inflateWithComponent.
 * That method asks inflateInternal for the layout with no parent and attachToParent false. The
 * root it returns is therefore not attached to any hierarchy, and the caller has to place it. The
 * constructor only stores the ten views that a concrete subclass passes in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class AutologinAkFragmentBinding extends ViewDataBinding {
  public final TextView titleText;

  public final Guideline guidelineStart;

  public final Guideline guidelineEnd;

  public final Guideline guidelineTop;

  public final TextView textPrimary;

  public final TextView textSecondary;

  public final TextView textTertiary;

  public final Guideline guidelineMiddle;

  public final Guideline guidelineBottom;

  public final ConstraintLayout rootLayout;

  /**
   * Every field is final and is assigned exactly once here, after the base constructor has
   * recorded the binding component, the root and the local field count.
   */
  protected AutologinAkFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineTop,
      TextView textPrimary, TextView textSecondary, TextView textTertiary,
      Guideline guidelineMiddle, Guideline guidelineBottom, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineTop = guidelineTop;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.textTertiary = textTertiary;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineBottom = guidelineBottom;
    this.rootLayout = rootLayout;
  }

  public static AutologinAkFragmentBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutologinAkFragmentBinding inflateWithComponent(
      LayoutInflater inflater, Object _bindingComponent) {
    // A null parent means the inflater has no parent to build layout params from, so the root
    // arrives without any. The cast relies on the binding registered for
    // R.layout.autologin_ak_fragment extending this class.
    return (AutologinAkFragmentBinding)inflateInternal(inflater, R.layout.autologin_ak_fragment, null, false, _bindingComponent);
  }
}
