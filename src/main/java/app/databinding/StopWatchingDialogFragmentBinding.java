package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

/**
 * Base binding for stop_watching_dialog_fragment. Its four views are assigned once in the
 * constructor.
 */
public abstract class StopWatchingDialogFragmentBinding extends ViewDataBinding {
  public final AppCompatTextView confirmText;

  public final ImageView iconView;

  public final AppCompatTextView messageText;

  public final AppCompatTextView titleText;

  protected StopWatchingDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText, AppCompatTextView messageText,
      ImageView iconView, AppCompatTextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    this.iconView = iconView;
    this.confirmText = confirmText;
  }

  /**
   * Uses the default binding component, no parent and no attach. The dialog code must place the
   * returned root.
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
