/*
 * Holds one hour cell of the EPG grid: the hour text, its layout and four divider views. The
 * three-argument inflate delegates to the four-argument one with the default component, which
 * inflates epg_grid_hours_item through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class EpgGridHoursItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView hourText;

  @NonNull
  public final LinearLayout hourLayout;

  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final View dividerThird;

  @NonNull
  public final View dividerFourth;

  /**
   * All four dividers are plain Views passed by position, so their order here alone decides which
   * field each one lands in.
   */
  protected EpgGridHoursItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hourText, LinearLayout hourLayout, View dividerFirst, View dividerSecond,
      View dividerThird, View dividerFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hourText = hourText;
    this.hourLayout = hourLayout;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.dividerThird = dividerThird;
    this.dividerFourth = dividerFourth;
  }

  @NonNull
  public static EpgGridHoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the parent supplies LayoutParams but the view
    // is not added to it; with true, it is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpgGridHoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.epg_grid_hours_item, root, attachToRoot, component);
  }
}
