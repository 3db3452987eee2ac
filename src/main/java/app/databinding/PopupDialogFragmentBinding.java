/*
 * Holds the three text views of the popup dialog layout and inflates that layout. Inflation passes
 * a null parent and attachToRoot false, so the root view is created detached and the caller must
 * place it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PopupDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView popupDialogFragmentButtonAccept;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView popupDialogFragmentTextviewTitle;

  protected PopupDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView popupDialogFragmentButtonAccept, AppCompatTextView messageText, AppCompatTextView popupDialogFragmentTextviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupDialogFragmentButtonAccept = popupDialogFragmentButtonAccept;
    this.messageText = messageText;
    this.popupDialogFragmentTextviewTitle = popupDialogFragmentTextviewTitle;
  }

  @NonNull
  public static PopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component, so both overloads end in the same inflateInternal call.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null, the layout's root layout parameters are not resolved against any
    // container at inflation time.
    return ViewDataBinding.inflateInternal(inflater, es.belbefen.yomvi.R.layout.popup_dialog_fragment, null, false, component);
  }
}
