/*
 * Abstract binding for the concurrency popup layout, holding its title, message, confirm, cancel
 * and retry text views. The inflate methods build the layout through
 * ViewDataBinding.inflateInternal and return the concrete binding that the data-binding mapper
 * creates for it.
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

public abstract class ConcurrencyPopupBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView messageView;

  @NonNull
  public final AppCompatTextView confirmView;

  @NonNull
  public final AppCompatTextView cancelView;

  @NonNull
  public final AppCompatTextView retryView;

  protected ConcurrencyPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, AppCompatTextView messageView, AppCompatTextView confirmView,
      AppCompatTextView cancelView, AppCompatTextView retryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.messageView = messageView;
    this.confirmView = confirmView;
    this.cancelView = cancelView;
    this.retryView = retryView;
  }

  @NonNull
  public static ConcurrencyPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConcurrencyPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the caller must add the root
    // view itself, and the root's layout parameters are not resolved against any parent.
    return ViewDataBinding.<ConcurrencyPopupBinding>inflateInternal(inflater, R.layout.concurrency_popup_fragment, null, false, component);
  }
}
