/*
 * Holds one settings list row: two guidelines, a divider and the title text, stored by the
 * constructor in the order given. Rows are built by inflate from item_settings_list, either with
 * the default component or with one passed in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class ItemSettingsListBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  /**
   * guidelineStart and guidelineEnd share a type, so swapping them at a call site compiles and
   * stores each in the other's field.
   */
  protected ItemSettingsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineStart, Guideline guidelineEnd, View divider, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.divider = divider;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemSettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root makes attachToRoot have no effect. A parent with false only supplies
    // LayoutParams, and a parent with true also adds the row to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_list, root, attachToRoot, component);
  }
}
