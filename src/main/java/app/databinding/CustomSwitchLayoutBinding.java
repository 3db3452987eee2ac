/*
 * Declares the view fields of the custom switch layout and creates instances by inflating that
 * layout through the data binding library, which returns the concrete binding for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class CustomSwitchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline topGuideline;
  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Parameter order differs from field order: the guidelines come first and titleText comes before
   * subtitleText. Both text views share a type, so swapped arguments would still compile but bind
   * the wrong views.
   */
  protected CustomSwitchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline topGuideline, Guideline bottomGuideline, ImageView iconImage, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
  }

  @NonNull
  public static CustomSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component set on DataBindingUtil, which is null if none was set.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomSwitchLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding the library builds for custom_switch_layout extends this
    // class; otherwise it throws ClassCastException.
    return (CustomSwitchLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custom_switch_layout, root, attachToRoot, component);
  }
}
