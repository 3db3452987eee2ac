/*
 * Abstract binding for the button_version_popup_market layout that exposes its single TextView.
 * The one-argument inflate hands the library's default binding component to the two-argument form,
 * which builds the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class ButtonVersionPopupMarketBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  protected ButtonVersionPopupMarketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static ButtonVersionPopupMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonVersionPopupMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag leave the returned root unattached, so the caller must
    // add it to a view hierarchy.
    return inflateInternal(inflater, R.layout.button_version_popup_market, null, false, component);
  }
}
