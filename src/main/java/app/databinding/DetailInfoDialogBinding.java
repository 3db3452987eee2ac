/*
 * Holds four AppCompatTextView handles for the detail info dialog layout, filled by a subclass
 * through the protected constructor. Callers get an instance from inflate, which inflates
 * detail_info_dialog_fragment without a parent, so the caller attaches the returned root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class DetailInfoDialogBinding extends ViewDataBinding {

  public final AppCompatTextView actionText;

  public final AppCompatTextView cancelText;

  public final AppCompatTextView closeText;

  public final AppCompatTextView infoText;

  /**
   * Parameters map to fields by name. All four share one type, so passing them out of order would
   * compile but wire the wrong texts.
   */
  protected DetailInfoDialogBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatTextView actionText, AppCompatTextView cancelText, AppCompatTextView closeText,
      AppCompatTextView infoText) {
    super(bindingComponent, root, localFieldCount);
    this.actionText = actionText;
    this.cancelText = cancelText;
    this.closeText = closeText;
    this.infoText = infoText;
  }

  public static DetailInfoDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if bindingComponent is not needed.
   * @Deprecated Use {@link #inflate(LayoutInflater)}} instead.
   */
  @Deprecated
  public static DetailInfoDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.detail_info_dialog_fragment, null, false, component);
  }
}
