/*
 * Abstract binding for the delete-download popup, holding its title, message, confirm, cancel and
 * delete text views. The inflate methods build popup_delete_download_dialog_fragment through
 * ViewDataBinding.inflateInternal and return the binding that the data-binding mapper creates for
 * that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class PopupDeleteDownloadDialogBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView messageView;

  @NonNull
  public final AppCompatTextView confirmView;

  @NonNull
  public final AppCompatTextView cancelView;

  @NonNull
  public final AppCompatTextView deleteView;

  protected PopupDeleteDownloadDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleView, AppCompatTextView messageView,
      AppCompatTextView confirmView, AppCompatTextView cancelView,
      AppCompatTextView deleteView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.messageView = messageView;
    this.confirmView = confirmView;
    this.cancelView = cancelView;
    this.deleteView = deleteView;
  }

  @NonNull
  public static PopupDeleteDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, which is null unless one was set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDeleteDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the caller attaches the root view, and its
    // layout parameters are not resolved at inflate time.
    return ViewDataBinding.<PopupDeleteDownloadDialogBinding>inflateInternal(inflater, R.layout.popup_delete_download_dialog_fragment, null, false, component);
  }
}
