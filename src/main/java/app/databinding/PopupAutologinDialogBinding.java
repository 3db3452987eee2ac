package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

/**
 * Abstract base for popup_autologin_dialog_fragment. The accept and cancel buttons are text views.
 */
public abstract class PopupAutologinDialogBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final AppCompatTextView messageText;

  public final AppCompatTextView acceptButton;

  public final AppCompatTextView cancelButton;

  protected PopupAutologinDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText, AppCompatTextView messageText,
      AppCompatTextView acceptButton, AppCompatTextView cancelButton) {
    // _localFieldCount sizes the parent's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    this.acceptButton = acceptButton;
    this.cancelButton = cancelButton;
  }

  public static PopupAutologinDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupAutologinDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // The layout is inflated with no parent and is not attached; the caller adds the root view.
    return (PopupAutologinDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popup_autologin_dialog_fragment, null, false, component);
  }
}
