/*
 * Holds typed references to four AppCompatTextViews of the autologin popup. A subclass passes them
 * to the protected constructor, which stores each in a public final field. The static inflate
 * methods build R.layout.popup_autologin_dialog_fragment and return it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class PopupAutologinDialogBinding extends ViewDataBinding {
  public final AppCompatTextView popupAutologinDialogFragmentAccept;

  public final AppCompatTextView popupAutologinDialogFragmentCancel;

  public final AppCompatTextView popupAutologinDialogFragmentTextviewText;

  public final AppCompatTextView popupAutologinDialogFragmentTextviewTitle;

  /**
   * The four text views are all the same type, so a subclass that swaps two arguments still
   * compiles but wires the wrong view.
   */
  protected PopupAutologinDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView popupAutologinDialogFragmentAccept, AppCompatTextView popupAutologinDialogFragmentCancel,
      AppCompatTextView popupAutologinDialogFragmentTextviewText, AppCompatTextView popupAutologinDialogFragmentTextviewTitle) {
    // The local field count sizes ViewDataBinding's table of observed fields, and the views are
    // stored without null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.popupAutologinDialogFragmentAccept = popupAutologinDialogFragmentAccept;
    this.popupAutologinDialogFragmentCancel = popupAutologinDialogFragmentCancel;
    this.popupAutologinDialogFragmentTextviewText = popupAutologinDialogFragmentTextviewText;
    this.popupAutologinDialogFragmentTextviewTitle = popupAutologinDialogFragmentTextviewTitle;
  }

  public static PopupAutologinDialogBinding inflate(LayoutInflater inflater) {
    // Uses the default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupAutologinDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and without attaching, so a dialog using it must supply the root
    // as its content. The cast fails if the layout's binding is of another type.
    return (PopupAutologinDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popup_autologin_dialog_fragment, null, false, component);
  }
}
