/*
 * Holds the message text, the icon and the ok and ko text views of the
 * `stop_watching_dialog_fragment` layout. It inflates that layout through inflateInternal without
 * a parent. A subclass locates the views and hands them to the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class StopWatchingDialogFragmentBinding extends ViewDataBinding {
  public final AppCompatTextView stopWatchingDialogFragmentTextviewText;

  public final ImageView iconView;

  public final AppCompatTextView stopWatchingDialogFragmentButtonOk;

  public final AppCompatTextView stopWatchingDialogFragmentButtonKo;

  /**
   * The ko view comes first and the message text last, the reverse of the field order. Because ok
   * and ko share one type, swapping them would still compile.
   */
  protected StopWatchingDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView stopWatchingDialogFragmentButtonKo, AppCompatTextView stopWatchingDialogFragmentButtonOk,
      ImageView iconView, AppCompatTextView stopWatchingDialogFragmentTextviewText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stopWatchingDialogFragmentButtonKo = stopWatchingDialogFragmentButtonKo;
    this.stopWatchingDialogFragmentButtonOk = stopWatchingDialogFragmentButtonOk;
    this.iconView = iconView;
    this.stopWatchingDialogFragmentTextviewText = stopWatchingDialogFragmentTextviewText;
  }

  /**
   * Uses the default component and returns a binding that is not attached to any parent.
   */
  public static StopWatchingDialogFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StopWatchingDialogFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<StopWatchingDialogFragmentBinding>inflateInternal(inflater, R.layout.stop_watching_dialog_fragment, null, false, component);
  }
}
